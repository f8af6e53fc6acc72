/*
 * Hosts the main menu. Four buttons reach this activity's click methods through small listener
 * classes, which start a turn, open genre selection or high scores, or show the login banner. Bus
 * events drive the rest: GameLoadingEvent disables the start button and GameReadyEvent enables it
 * again, while user and failure events refresh the login banner's handle and warning. onResume
 * loads a new game whenever there is no session and the game is not aborted.
 */
package com.galdetix.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;

import com.galdetix.R;
import com.galdetix.controls.LoginBanner;
import com.squareup.otto.Subscribe;

import unnamed.DuplicateUserEvent;
import unnamed.FailureEvent;
import unnamed.GameLoadingEvent;
import unnamed.GameReadyEvent;
import unnamed.ThemeChangedEvent;
import unnamed.UserChangedEvent;

public class MainMenu extends BaseActivity {

    private Button startNewGameButton;
    private Button selectGenreButton;
    private Button changeGamerNameButton;
    private Button highScoresButton;
    private LoginBanner loginBanner;

    private void bindViews() {
        startNewGameButton = (Button) findViewById(R.id.start_new_game_button);
        selectGenreButton = (Button) findViewById(R.id.select_genre_button);
        changeGamerNameButton = (Button) findViewById(R.id.change_gamer_name_button);
        highScoresButton = (Button) findViewById(R.id.high_scores_button);
        loginBanner = (LoginBanner) findViewById(R.id.login_banner_main);
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");
        loginBanner.setTypeface(typeface);
        startNewGameButton.setTypeface(typeface);
        selectGenreButton.setTypeface(typeface);
        changeGamerNameButton.setTypeface(typeface);
        highScoresButton.setTypeface(typeface);
    }

    private void setClickListeners() {
        startNewGameButton.setOnClickListener(new StartNewGameClickListener(this));
        selectGenreButton.setOnClickListener(new SelectGenreClickListener(this));
        changeGamerNameButton.setOnClickListener(new ChangeGamerNameClickListener(this));
        highScoresButton.setOnClickListener(new HighScoresClickListener(this));
    }

    private void setupScreen() {
        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (handleOffline()) {
        }
    }

    /**
     * Left disabled with the loading text until a GameReadyEvent re-enables it.
     */
    private void disableStartButton() {
        startNewGameButton.setEnabled(false);
        startNewGameButton.setText(R.string.start_new_game_button_loading_text);
    }

    /**
     * Restores the enabled start button and its normal label once a game is ready.
     */
    private void enableStartButton() {
        startNewGameButton.setEnabled(true);
        startNewGameButton.setText(R.string.start_new_game_button_text);
    }

    /**
     * Nothing happens when handleOffline returns true. Otherwise the label switches to the in-game
     * text and IndividualTurn starts, with the button left enabled.
     */
    final void onStartNewGameClicked() {
        if (!handleOffline()) {
            startNewGameButton.setText(R.string.start_new_game_button_in_game);
            Intent turnStart = new Intent(this, IndividualTurn.class);
            startActivity(turnStart);
        }
    }

    final void onSelectGenreClicked() {
        Intent genreSelection = new Intent(this, GenreSelection.class);
        startActivity(genreSelection);
    }

    final void onChangeGamerNameClicked() {
        loginBanner.show();
    }

    final void onHighScoresClicked() {
        Intent highScores = new Intent(this, HighScores.class);
        startActivity(highScores);
    }

    @Subscribe
    public void onLoginChanged(DuplicateUserEvent event) {
        // A duplicate handle turns the banner warning on; the user-change and failure handlers
        // below turn it off.
        loginBanner.setUserHandle(service.getUser().getHandle());
        loginBanner.showWarning(true);
    }

    @Subscribe
    public void onStartEnabled(GameReadyEvent event) {
        enableStartButton();
    }

    @Subscribe
    public void onThemeChanged(ThemeChangedEvent event) {
        clearImages();
    }

    @Subscribe
    public void onGameLoading(GameLoadingEvent event) {
        disableStartButton();
    }

    @Subscribe
    public void onUserChanged(UserChangedEvent event) {
        loginBanner.setUserHandle(service.getUser().getHandle());
        loginBanner.showWarning(false);
    }

    @Subscribe
    public void onLoginStatusChanged(FailureEvent event) {
        loginBanner.setUserHandle(service.getUser().getHandle());
        loginBanner.showWarning(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews runs before applyTypeface and setClickListeners because both use the bound
        // buttons and banner.
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_main_menu);
        bindContentLayout(R.id.main_menu_layout);
        bindLogoImage(R.id.jbh_logo);
        bindViews();
        applyTypeface();
        setClickListeners();
        setupScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new game is loaded only when there is no session and the game isn't aborted, so an
        // existing session is kept across resumes.
        if (null == game.getSession() && !game.isAborted()) {
            game.loadNewGame();
        }
    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

}
