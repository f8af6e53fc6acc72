/*
 * Lets the player choose one of ten genre menu items, where every genre except All needs the
 * ALL_GENRES_UNLOCKED product in purchasedItems. onCreate gets services from JBHApplication, sets
 * the layout, binds and styles the items, attaches a click listener to each, and reads the
 * billingController items into purchasedItems. selectGenre either closes, switches the theme and
 * starts a new game before closing, or sets awaitingPurchase and calls a with the product id. The
 * billing callbacks a(PurchaseResult) and a(boolean) update purchase and support state and raise
 * managed dialogs. awaitingPurchase stops onPause from finishing the screen until the next
 * onResume.
 */
package com.galdetix.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.galdetix.controls.GenreMenuItem;
import com.ensolabs.robobilling.helper.RoboBillingFragmentActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BillingItem;
import unnamed.PurchaseResult;
import unnamed.PurchaseState;
import unnamed.ThemeChangedEvent;
import unnamed.GameManager;
import unnamed.ThemeImages;

public class GenreSelection extends RoboBillingFragmentActivity {

    private GenreMenuItem seventiesItem;
    private GenreMenuItem eightiesItem;
    private GenreMenuItem ninetiesItem;
    private GenreMenuItem zerosItem;
    private GenreMenuItem classicRockItem;
    private GenreMenuItem hipHopItem;
    private GenreMenuItem countryItem;
    private GenreMenuItem popItem;
    private GenreMenuItem metalItem;
    private GenreMenuItem randomItem;
    private TextView headerText;
    protected LinearLayout contentLayout;
    protected GameManager game;
    protected ThemeImages genreSettings;
    private Bus bus;
    /**
     * Product ids that billingController reported as PURCHASED. loadPurchases appends without
     * clearing, so an id can appear more than once; isGenreUnlocked needs only one match.
     */
    private final ArrayList<String> purchasedItems = new ArrayList<String>();
    /**
     * Starts true, so calling a with the product id is allowed until a(boolean) reports false.
     */
    private boolean billingSupported = true;
    /**
     * Set just before calling a with the product id and reset in onResume; while it is true,
     * onPause does not finish the activity.
     */
    private boolean awaitingPurchase = false;
    /**
     * Ids passed to showDialog and matched in onCreateDialog.
     */
    private static final int DIALOG_NOT_SUPPORTED = 2;
    private static final int DIALOG_ALL_GENRES_COMPLETE = 3;
    private static final String ALL_GENRES_UNLOCKED = "all_genres_unlocked5";

    /**
     * The dialog is not cancelable, so only the OK button closes it; the button has a null
     * listener and simply dismisses.
     */
    private Dialog createAlertDialog(int titleId, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning)
                .setMessage(messageId).setCancelable(false).setPositiveButton(android.R.string.ok, null);

        return builder.create();
    }

    /**
     * Three outcomes: choosing the current theme only closes the screen; choosing another unlocked
     * genre swaps the listeners, sets the theme and loads a new game before closing; choosing a
     * locked genre either calls a with the product id or shows the not-supported dialog when
     * billing is off. Every choice is sent to analytics first.
     */
    void selectGenre(Genre selectedGenre) {
        AnalyticsTracker.getInstance(getApplication()).getTracker().sendEvent(
                "Genre",
                "Selection",
                selectedGenre.toString(), 1);


        if (isGenreUnlocked(selectedGenre)) {
            if (selectedGenre == genreSettings.getTheme()) {
                closeScreen();
            } else {
                bindLockedListeners();
                genreSettings.setTheme(selectedGenre);
                game.loadNewGame();
                closeScreen();
            }
        } else {
            if (billingSupported) {
                awaitingPurchase = true;
                a(ALL_GENRES_UNLOCKED);
            } else {
                showDialog(DIALOG_NOT_SUPPORTED);
            }
        }
    }

    private void setMenuItem(GenreMenuItem item, int genreIcon, int genreNameResourceId) {
        item.setImage(genreIcon);
        item.setText(genreNameResourceId);
    }

    /**
     * All is always unlocked. Any other genre is unlocked only if ALL_GENRES_UNLOCKED is in
     * purchasedItems; the ternary keeps true once it is found, so ["x", ALL_GENRES_UNLOCKED, "y"]
     * gives true and an empty list gives false.
     */
    private boolean isGenreUnlocked(Genre selectedGenre) {
        boolean isUnlocked = true;
        if (selectedGenre != Genre.All) {
            isUnlocked = false;
            for (String itemId : purchasedItems) {
                isUnlocked = (itemId.compareTo(ALL_GENRES_UNLOCKED) == 0) ? true : isUnlocked;
            }
        }

        return isUnlocked;
    }

    private void bindViews() {
        seventiesItem = (GenreMenuItem) findViewById(R.id.genre_70s_menu_item);
        eightiesItem = (GenreMenuItem) findViewById(R.id.genre_80s_menu_item);
        ninetiesItem = (GenreMenuItem) findViewById(R.id.genre_90s_menu_item);
        zerosItem = (GenreMenuItem) findViewById(R.id.genre_2000s_menu_item);
        classicRockItem = (GenreMenuItem) findViewById(R.id.genre_classic_rock_menu_item);
        hipHopItem = (GenreMenuItem) findViewById(R.id.genre_hiphop_menu_item);
        countryItem = (GenreMenuItem) findViewById(R.id.genre_country_menu_item);
        popItem = (GenreMenuItem) findViewById(R.id.genre_pop_menu_item);
        metalItem = (GenreMenuItem) findViewById(R.id.genre_metal_menu_item);
        randomItem = (GenreMenuItem) findViewById(R.id.genre_random_menu_item);
        headerText = (TextView) findViewById(R.id.genre_selection_header);
    }

    private void applyFonts() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");

        seventiesItem.setTypeface(font);
        eightiesItem.setTypeface(font);
        ninetiesItem.setTypeface(font);
        zerosItem.setTypeface(font);
        classicRockItem.setTypeface(font);
        hipHopItem.setTypeface(font);
        countryItem.setTypeface(font);
        popItem.setTypeface(font);
        metalItem.setTypeface(font);
        randomItem.setTypeface(font);
        headerText.setTypeface(font);
    }

    /**
     * Each item gets its own listener class holding this activity.
     */
    private void bindSelectListeners() {
        seventiesItem.setOnClickListener(new Genre70sClickListener(this));
        eightiesItem.setOnClickListener(new Genre80sClickListener(this));
        ninetiesItem.setOnClickListener(new Genre90sClickListener(this));
        zerosItem.setOnClickListener(new Genre2000sClickListener(this));
        classicRockItem.setOnClickListener(new ClassicRockClickListener(this));
        hipHopItem.setOnClickListener(new HipHopClickListener(this));
        countryItem.setOnClickListener(new CountryClickListener(this));
        popItem.setOnClickListener(new PopClickListener(this));
        metalItem.setOnClickListener(new MetalGenreClickListener(this));
        randomItem.setOnClickListener(new AllGenreClickListener(this));
    }

    /**
     * Replaces every item's listener, and the random item gets a NoOpClickListener. selectGenre
     * calls this just before switching the theme and closing.
     */
    private void bindLockedListeners() {
        seventiesItem.setOnClickListener(new LockedGenre70sClickListener(this));
        eightiesItem.setOnClickListener(new LockedGenre80sClickListener(this));
        ninetiesItem.setOnClickListener(new LockedGenre90sClickListener(this));
        zerosItem.setOnClickListener(new LockedGenre2000sClickListener(this));
        classicRockItem.setOnClickListener(new LockedClassicRockClickListener(this));
        hipHopItem.setOnClickListener(new HipHopGenreClickListener(this));
        countryItem.setOnClickListener(new LockedCountryClickListener(this));
        popItem.setOnClickListener(new LockedPopClickListener(this));
        metalItem.setOnClickListener(new LockedMetalClickListener(this));
        randomItem.setOnClickListener(new NoOpClickListener(this));
    }

    /**
     * Ends with loadPurchases, so purchasedItems is filled by the time onCreate returns.
     */
    private void populateMenu() {
        setMenuItem(seventiesItem, R.drawable.seventies_menu, R.string.G70s_genre_label);
        setMenuItem(eightiesItem, R.drawable.eighties_menu, R.string.G80s_genre_label);
        setMenuItem(ninetiesItem, R.drawable.nineties_menu, R.string.G90s_genre_label);
        setMenuItem(zerosItem, R.drawable.zeros_menu, R.string.G2000s_genre_label);
        setMenuItem(classicRockItem, R.drawable.classic_menu, R.string.classic_rock_genre_label);
        setMenuItem(hipHopItem, R.drawable.hiphop_menu, R.string.hip_hop_genre_label);
        setMenuItem(countryItem, R.drawable.country_menu, R.string.country_genre_label);
        setMenuItem(popItem, R.drawable.pop_menu, R.string.pop_genre_label);
        setMenuItem(metalItem, R.drawable.metal_menu, R.string.metal_genre_label);
        setMenuItem(randomItem, R.drawable.standard_menu, R.string.random_genre_label);

        loadPurchases();
    }

    /**
     * Only items in the PURCHASED state are kept; other states are skipped.
     */
    private void loadPurchases() {
        for (BillingItem item : billingController.a()) {
            if (item.state == PurchaseState.PURCHASED) {
                purchasedItems.add(item.productId);
            }
        }
    }

    private void closeScreen() {
        finish();
    }

    /**
     * The bus registration lasts until the unregister in onDestroy.
     */
    protected void initServices() {
        JBHApplication app = (JBHApplication) getApplication();

        game = app.getGameManager();
        genreSettings = app.getGenreManager();
        bus = app.getEventBus();
        bus.register(this);
    }

    protected void setLayout(int layout) {
        setContentView(layout);
    }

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

    protected void loadBackground(LinearLayout linearLayout) {
        linearLayout.setBackgroundDrawable(new BitmapDrawable(genreSettings.getBackground()));
    }

    @Subscribe
    public void onThemeChanged(ThemeChangedEvent event) {
        // A theme change only clears the background. It is drawn again at the next onResume.
        refreshContent();
    }

    /**
     * Reloads purchases, then scans every billing item. The completion event and dialog appear
     * only when the unlock product is PURCHASED and the current theme is All, once for each
     * matching item.
     */
    @Override
    public void a(PurchaseResult result) {
        Log.i("GenreSelection", "onPurchaseStateChanged() itemId: " + result.getProductId());
        loadPurchases();

        for (BillingItem item : billingController.a()) {
            if ((item.state == PurchaseState.PURCHASED) && (item.productId.equals(ALL_GENRES_UNLOCKED))) {
                if (genreSettings.getTheme() == Genre.All) {
                    AnalyticsTracker.getInstance(getApplication()).getTracker().sendEvent(
                            "Genre",
                            "PurchaseComplete",
                            ALL_GENRES_UNLOCKED, 1);

                    showDialog(DIALOG_ALL_GENRES_COMPLETE);
                }
            }
        }
    }


    @Override
    public void b(boolean b) {
        // nothing to do
    }

    protected void launchActivity(Class activityClass) {
        Intent intent = new Intent(getBaseContext(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    /**
     * Records whether billing is supported; false also shows the not-supported dialog at once.
     */
    @Override
    public void a(boolean supported) {
        if (supported) {
            billingSupported = true;
        } else {
            billingSupported = false;
            showDialog(DIALOG_NOT_SUPPORTED);
        }
    }

    /**
     * Only clears the background; onResume draws it again.
     */
    protected void refreshContent() {
        clearBackground(contentLayout);
    }

    protected void bindContentLayout(int viewIdentifier) {
        contentLayout = (LinearLayout) findViewById(viewIdentifier);
    }

    protected void clearBackground(LinearLayout linearLayout) {
        linearLayout.setBackgroundDrawable(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        launchActivity(MainMenu.class);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * setLayout must come before bindContentLayout and bindViews, which look views up in it, and
     * bindViews before applyFonts, bindSelectListeners and populateMenu, which use those fields.
     * The analytics tracker is started before the first screen is tracked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();
        setLayout(R.layout.activity_genre_selection);
        bindContentLayout(R.id.genre_select_main_linear_layout);
        bindViews();
        applyFonts();
        bindSelectListeners();
        populateMenu();

        AnalyticsTracker.getInstance(getApplication()).start();
        AnalyticsTracker.getInstance(getApplication()).getTracker().trackScreen(getClass().getSimpleName() + ".VIEWED");
    }

    /**
     * An id other than the two dialog constants yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch (id) {
            case DIALOG_NOT_SUPPORTED:
                dialog = createAlertDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
                break;
            case DIALOG_ALL_GENRES_COMPLETE:
                dialog = createAlertDialog(R.string.billing_all_genres_complete, R.string.billing_all_genres_message);
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * Unregisters from the bus, then records the DESTROYED screen and calls dispatch before
     * stopping the tracker. recycleView then walks contentLayout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);

        AnalyticsTracker.getInstance(getApplication()).getTracker().trackScreen(getClass().getSimpleName() + ".DESTROYED");
        AnalyticsTracker.getInstance(getApplication()).getTracker().dispatch();
        AnalyticsTracker.peekInstance().stop();

        recycleView(contentLayout);
    }

    /**
     * Finishes on pause unless a purchase is pending, so the screen survives while the purchase is
     * in front.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!awaitingPurchase) {
            finish();
        }
    }

    /**
     * awaitingPurchase is reset here, so after coming back the next pause finishes the screen
     * again. The background is cleared and reloaded so a theme change made while away shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getApplication()).getTracker().trackScreen(getClass().getSimpleName() + ".RESUMED");

        awaitingPurchase = false;

        if (contentLayout != null) {
            clearBackground(contentLayout);
            loadBackground(contentLayout);
        }
    }
}
