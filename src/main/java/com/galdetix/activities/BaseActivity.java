/*
 * Gives screen subclasses the shared services, bus registration, theme images and a retained
 * KiipFragment, in a fixed order. onCreate takes the services from JBHApplication, registers with
 * the bus and finds or adds the fragment. A subclass then calls setLayout, bindContentLayout and
 * bindLogoImage, so that by onResume the bound views exist and receive fresh theme bitmaps.
 * onDestroy unregisters from the bus and then walks the content view tree. onStart and onStop hand
 * forwarder objects for this activity to the QueryRequest singleton.
 */
package com.galdetix.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

import unnamed.KiipFragment;
import unnamed.QueryRequest;
import unnamed.QueryResult;
import unnamed.GameManager;
import unnamed.ScoreManager;
import unnamed.ThemeImages;
import unnamed.UserSession;

/**
 * Base for screens that share the application's services, the bus registration and a retained
 * KiipFragment. Subclasses call setLayout, bindContentLayout and bindLogoImage after
 * super.onCreate.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Passed to bindLogoImage when a layout has no logo ImageView. loadImages and
     * clearImages then skip it.
     */
    public static final int NO_ID = -1;
    /**
     * Tag the KiipFragment is added under, so that onCreate can find the same instance again after
     * the activity is recreated.
     */
    private static final String KIIP_FRAGMENT_TAG = "kiip_fragment_tag";

    /**
     * These five fields are set by initDependencies during onCreate and stay null until
     * super.onCreate has run.
     */
    protected UserSession service;
    protected GameManager game;
    protected ThemeImages bitmaps;
    protected ScoreManager scores;
    protected Bus bus;
    /**
     * Both fields stay null until a subclass binds them; loadImages and clearImages check for
     * null, so a screen without a background layout or logo still works.
     */
    protected LinearLayout contentLayout;
    protected ImageView logoImage;
    private KiipFragment kiipFragment;

    /**
     * Returns false when there is no active network, which is when getActiveNetworkInfo returns
     * null, and true while it is connected or still connecting.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.network_unavailable_message_title)
                .setMessage(R.string.network_unavailable_message)
                .setPositiveButton(R.string.network_unavailable_button_text,
                                   new BaseActivityDialogListener(this));

        builder.create().show();
    }

    protected void clearImages() {
        if (contentLayout != null) {
            clearBackground(contentLayout);
        }

        if (logoImage != null) {
            clearImage(logoImage);
        }
    }

    protected void setLayout(int layoutId) {
        setContentView(layoutId);
    }

    protected void clearImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    protected void clearBackground(LinearLayout linearLayout) {
        linearLayout.setBackgroundDrawable(null);
    }

    /**
     * Walks the tree depth-first and clears each background drawable's callback. Every ViewGroup
     * is emptied only after its children are visited, because removing them first would make
     * getChildCount zero and skip them. The view must not be null.
     */
    protected void recycleView(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recycleView(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Each call wraps the current theme bitmap in a new BitmapDrawable, so the next load after a
     * theme change shows the new image.
     */
    protected void loadLogo(ImageView imageView) {
        imageView.setImageDrawable(new BitmapDrawable(bitmaps.getLogo()));
    }

    protected void loadBackground(LinearLayout linearLayout) {
        linearLayout.setBackgroundDrawable(new BitmapDrawable(bitmaps.getBackground()));
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the activities
     * above it are finished and it is brought forward instead of being stacked again.
     */
    protected void launchActivity(Class activityClass) {
        Intent intent = new Intent(getBaseContext(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void loadImages() {
        if (contentLayout != null) {
            loadBackground(contentLayout);
        }

        if (logoImage != null) {
            loadLogo(logoImage);
        }
    }

    /**
     * findViewById looks in the current content view, so setLayout must be called first or the
     * field is null.
     */
    protected void bindContentLayout(int viewIdentifier) {
        contentLayout = (LinearLayout) findViewById(viewIdentifier);
    }

    /**
     * NO_ID sets logoImage to null so that image loads skip it; any other id is looked up in the
     * content view set by setLayout.
     */
    protected void bindLogoImage(int imageViewIdentifier) {
        if (imageViewIdentifier != NO_ID) {
            logoImage = (ImageView) findViewById(imageViewIdentifier);
        } else {
            logoImage = null;
        }
    }

    /**
     * bitmaps comes from getGenreManager and service from getPlayerManager. Bus events can reach
     * this activity from here until the unregister in onDestroy.
     */
    protected void initDependencies() {
        JBHApplication app = (JBHApplication) getApplication();

        game = app.getGameManager();
        bitmaps = app.getGenreManager();
        service = app.getPlayerManager();
        scores = app.getScoreManager();
        bus = app.getEventBus();
        bus.register(this);
    }

    /**
     * Returns true and shows the network dialog when no network is available, so a caller can stop
     * its action on true.
     */
    protected boolean handleOffline() {
        boolean isOffline = false;
        if (!isNetworkAvailable()) {
            showNetworkErrorDialog();
            isOffline = true;
        }
        return isOffline;
    }

    protected void closeScreen() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * With saved state, the fragment manager has already restored the earlier fragment, so it is
     * looked up by tag. Only a fresh start adds a new fragment, which keeps duplicates from piling
     * up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();

        if (savedInstanceState != null) {
            kiipFragment = (KiipFragment) getSupportFragmentManager().findFragmentByTag(KIIP_FRAGMENT_TAG);
        } else {
            kiipFragment = new KiipFragment();
            getSupportFragmentManager().beginTransaction().add(kiipFragment, KIIP_FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
        recycleView(contentLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearImages();
        loadImages();
    }

    @Override
    protected void onStart() {
        super.onStart();
        QueryRequest.getInstance().register(new StartResultForwarder(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        QueryRequest.getInstance().unregister(new StopResultForwarder(this));
    }

    public void showKiipMoment(QueryResult result) {
        this.kiipFragment.showMoment(result);
    }
}
