package com.galdetix.activities;

import android.content.DialogInterface;

/**
 * Any button on the media error dialog ends the turn and returns to the main menu.
 */
class TurnErrorDialogListener implements DialogInterface.OnClickListener {

    final IndividualTurn turn;

    TurnErrorDialogListener(IndividualTurn turn) {
        this.turn = turn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        turn.returnToMainMenu();
    }

}
