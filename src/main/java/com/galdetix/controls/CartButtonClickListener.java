/*
 * Click handler that forwards each click to its GameCompleteIndividualScore's openUrl, which opens
 * the song's purchase URL.
 */
package com.galdetix.controls;

import android.view.View;

class CartButtonClickListener implements View.OnClickListener {

	final GameCompleteIndividualScore scoreView;
	
	CartButtonClickListener(GameCompleteIndividualScore scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void onClick(View v) {
		scoreView.openUrl();
	}
	
}
