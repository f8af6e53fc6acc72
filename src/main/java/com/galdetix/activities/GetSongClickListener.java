/*
 * Click handler that forwards a click to the turn-results screen, which opens the current song's
 * purchase URL.
 */
package com.galdetix.activities;

import android.view.View;

class GetSongClickListener implements View.OnClickListener {

    final TurnResults results;

    GetSongClickListener(TurnResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View view) {
        results.onGetSongClicked();
    }

}
