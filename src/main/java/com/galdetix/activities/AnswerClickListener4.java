/*
 * Click handler that reports any click to the held turn screen as a choice of answer index 4.
 */
package com.galdetix.activities;

import android.view.View;

class AnswerClickListener4 implements View.OnClickListener {

    final IndividualTurn turn;

    AnswerClickListener4(IndividualTurn turn) {
        this.turn = turn;
    }

    @Override
    public void onClick(View view) {
        turn.onAnswerClicked(view, 4);
    }

}
