/*
 * Builds the app's shared managers in onCreate and hands them out through getters. onCreate
 * installs a QueryRequest instance first, then creates the theme, session, game and score objects,
 * with the score object taking the session user's id. Billing keys come lazily from
 * LicenseKeyProvider, which reads billingStore and salt from here. The Bus is static and shared.
 */
package com.galdetix;

import com.ensolabs.robobilling.BillingStore;
import com.ensolabs.robobilling.RoboBillingApplication;
import com.google.inject.Inject;
import com.squareup.otto.Bus;

import unnamed.BillingKeys;
import unnamed.GameManager;
import unnamed.ThemeImages;
import unnamed.ScoreManager;
import unnamed.UserSession;
import unnamed.QueryRequest;

public class JBHApplication extends RoboBillingApplication {

    /**
     * Does nothing, so the manager fields stay null until onCreate runs, and any getter called
     * earlier returns null.
     */
    @Inject
    public JBHApplication() { /* Just move along. Nothing to see here. */ }

    public GameManager getGameManager() {
        return gameManager;
    }

    public ThemeImages getGenreManager() {
        return genreManager;
    }

    public UserSession getPlayerManager() {
        return playerManager;
    }

    public ScoreManager getScoreManager() {
        return scoreManager;
    }

    public Bus getEventBus() {
        return eventBus;
    }

    // Placeholder salt; fill in the app's own 20 bytes.
    static final byte[] salt =
        new byte[] { 0, 0, 0, 0, 0, 0, 0, 0,
                     0, 0, 0, 0, 0, 0, 0, 0,
                     0, 0, 0, 0 };

    private static final Bus eventBus = new Bus();
    private GameManager gameManager;
    private ThemeImages genreManager;
    private UserSession playerManager;
    private ScoreManager scoreManager;

    BillingStore billingStore;

    @Override public void onCreate() {
        super.onCreate();
        QueryRequest.setInstance(QueryRequest.create(this,
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET"));

        genreManager = new ThemeImages(this);
        playerManager = new UserSession(this);
        gameManager = new GameManager(this);
        // playerManager must be built first, because the score manager takes its user's id.
        scoreManager = new ScoreManager(this,
            playerManager.getUser().getId());
    }

    private BillingKeys licensePolicy;

    @Override public BillingKeys getLicensePolicy() {
        if (licensePolicy == null)
            licensePolicy = new LicenseKeyProvider(this);

        return licensePolicy;
    }

}
