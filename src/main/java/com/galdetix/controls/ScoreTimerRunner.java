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
			ScoreCountDownTimer timer = widget.countDownTimer;
			try {		
				Thread.sleep(2000L);
			} catch(InterruptedException ex) {
				ex.printStackTrace();
			}
			// A reset during the wait clears the timer, which is then left unstarted.
			if(timer == widget.countDownTimer)
				timer.start();
		} else if(widget.countDownTimer != null) {
			// Cancels and clears the timer, unless a reset that ran first has cleared it already.
			widget.countDownTimer.cancel();
			widget.countDownTimer = null;
		}
	}
}
