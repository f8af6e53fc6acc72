/*
 * Runnable that starts the ScoreWidget's speaker animation while the widget is running and stops
 * it otherwise.
 */
package com.galdetix.controls;

class SpeakerAnimationRunner implements Runnable {
	
	final ScoreWidget widget;
	
	SpeakerAnimationRunner(ScoreWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void run() {
		if(widget.running) {
			widget.speakerAnimation.start();		
		} else {
			widget.speakerAnimation.stop();
		}
	}
}
