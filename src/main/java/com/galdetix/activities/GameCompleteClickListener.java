/*
 * Click handler that calls goToMainMenu on the held game-complete screen, whatever view was
 * clicked.
 */
package com.galdetix.activities;

import android.view.View;

class GameCompleteClickListener implements View.OnClickListener {

    final GameComplete complete;

    GameCompleteClickListener(GameComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        complete.goToMainMenu();
    }

}
