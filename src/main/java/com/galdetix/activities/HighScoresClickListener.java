/*
 * Click handler that forwards a click to the main menu, which then starts the high scores screen.
 */
package com.galdetix.activities;

import android.view.View;

class HighScoresClickListener implements View.OnClickListener {

    final MainMenu menu;

    HighScoresClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.onHighScoresClicked();
    }

}
