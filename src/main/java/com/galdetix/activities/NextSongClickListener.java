package com.galdetix.activities;

import android.view.View;

/**
 * Forwards clicks to the results screen, which either advances the round or completes the game.
 */
class NextSongClickListener implements View.OnClickListener {

    final TurnResults results;

    NextSongClickListener(TurnResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View view) {
        results.onNextSongClicked();
    }

}
