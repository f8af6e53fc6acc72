package com.galdetix.activities;

import android.view.View;

/**
 * Forwards start-button clicks, which onStartNewGameClicked checks against handleOffline().
 */
class StartNewGameClickListener implements View.OnClickListener {

    final MainMenu menu;

    StartNewGameClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.onStartNewGameClicked();
    }

}
