package com.galdetix.controls;

class ScoreTimerRunner implements Runnable {
	
	final ScoreWidget widget;
	
	ScoreTimerRunner(ScoreWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void run() {
		// The two-second wait holds off deductions; an interrupt still starts the timer.
		if(widget.running) { 
			try {		
				Thread.sleep(2000L);
			} catch(InterruptedException ex) {
				ex.printStackTrace();
			}
			widget.countDownTimer.start();
		} else {
			// Requires a non-null timer, and clears it afterwards.
			widget.countDownTimer.cancel();
			widget.countDownTimer = null;
		}
	}
}
