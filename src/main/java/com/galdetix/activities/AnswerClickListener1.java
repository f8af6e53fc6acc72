/*
 * Click handler that reports any click to the held turn screen as a choice of answer index 1.
 */
package com.galdetix.activities;

import android.view.View;

class AnswerClickListener1 implements View.OnClickListener {

    final IndividualTurn turn;

    AnswerClickListener1(IndividualTurn turn) {
        this.turn = turn;
    }

    @Override
    public void onClick(View view) {
        turn.onAnswerClicked(view, 1);
    }

}
