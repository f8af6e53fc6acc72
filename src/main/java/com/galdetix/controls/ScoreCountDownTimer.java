/*
 * Android countdown timer that subtracts its ScoreWidget's pointsPerTick from the widget's score
 * on every tick; finishing does nothing further.
 */
package com.galdetix.controls;

import android.os.CountDownTimer;

class ScoreCountDownTimer extends CountDownTimer {	

	final ScoreWidget widget;
	
	public ScoreCountDownTimer(ScoreWidget widget, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.widget = widget;
	}
	
	@Override
	public void onFinish() {}
	
	@Override
	public void onTick(long millisUntilFinished) {					
		widget.deductScore(widget.pointsPerTick);
	}
	
}
