/*
 * Global-layout callback that refreshes the game-complete screen's results on a layout pass and
 * then unregisters itself.
 */
package com.galdetix.activities;

import android.view.ViewTreeObserver;

class GameCompleteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GameComplete complete;

    GameCompleteLayoutListener(GameComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onGlobalLayout() {
        complete.refreshResults();
        // Removing itself from the score list's observer keeps later layout passes from calling
        // refreshResults again.
        complete.scoreList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
