/*
 * Dialog button handler that finishes the held high scores activity, whichever button of the
 * dialog was pressed.
 */
package com.galdetix.activities;

import android.content.DialogInterface;

class HighScoresDialogListener implements DialogInterface.OnClickListener {

    final HighScores scores;

    HighScoresDialogListener(HighScores scores) {
        this.scores = scores;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        scores.finish();
    }

}
