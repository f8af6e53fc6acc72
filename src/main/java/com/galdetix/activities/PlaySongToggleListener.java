package com.galdetix.activities;

import android.view.View;

/**
 * Forwards each click to the results screen, which alternates between play and pause.
 */
class PlaySongToggleListener implements View.OnClickListener {

    final TurnResults results;

    PlaySongToggleListener(TurnResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View view) {
        results.onPlaySongToggled();
    }

}
