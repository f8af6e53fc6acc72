/*
 * Round score display that starts at 10,000 and drains during a round while a speaker animation
 * plays. startCountDown sets running, runs the animation start/stop runner, works out a per-second
 * deduction and builds a countdown timer, which a separate runner starts after a two-second wait.
 * reset clears running, runs the same two runners again so they stop the animation and cancel the
 * timer, and then restores 10,000. The running flag, animation and timer fields are
 * package-visible so that the runners and the timer can read and change them.
 */
package com.galdetix.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdetix.R;

import java.util.Formatter;

public class ScoreWidget extends FrameLayout {
	
	private static final int SCORE_STEP = 100;
	
	/**
	 * The number of milliseconds in one second
	 */
	private static final int ONE_SECOND = 1000;
	
	/**
	 * The number of degrees in a full circle
	 */
	private static final int FULL_CIRCLE = 360;
	
	/**
	 * Determines if the CountDown Thread 
	 * and the Speaker Animations are 
	 * currently active
	 */
	boolean running;
	
	private int score = 10000;
	int pointsPerTick = 0;
	
	private Thread timerThread;
	private Thread animationThread;
	
	AnimationDrawable speakerAnimation;
	private TextView countDownView;
	ImageView speakerView;
	ScoreCountDownTimer countDownTimer;
	
	public ScoreWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.score_widget, this, true);
		countDownView = (TextView)findViewById(R.id.scoreCountDown);
		speakerView = (ImageView)findViewById(R.id.speakerAnimation);
		
		speakerView.setBackgroundResource(R.drawable.speaker_animation);
		speakerAnimation = (AnimationDrawable)speakerView.getBackground();
	}

	final void deductScore(int pointsToDeduct) {
		score -= pointsToDeduct;
		// Clamps at zero, so no deduction can push the displayed score below zero.
		if(score < 0)
			score = 0;
		
		Formatter f = new Formatter();
		countDownView.setText(f.format("%,d",score).toString());
	}
	
	public void halveScore() {
		// Integer halving rounds the deduction down, so 10001 loses 5000 and keeps 5001.
		deductScore(this.score / 2);
	}
	
	/**
	 * msPerRound must be at least 3000, or the per-tick divisor becomes zero and throws
	 * ArithmeticException, or goes negative. For example, 30000 ms gives 10000 / 28 = 357 points
	 * per tick, with a timer lasting 29000 ms at 1000 ms intervals.
	 */
	public void startCountDown(int msPerRound) {
		
		running = true;
		
		//Start the Speaker Animation
		if(animationThread == null) {
			animationThread = new Thread(
				new SpeakerAnimationRunner(this));
			animationThread.start();
		} else {
			// Later calls run the runner on the calling thread instead of starting a new thread.
			animationThread.run();
		}
		
		//Calculate number of points to deduct per tick
		pointsPerTick = this.score / (((msPerRound - (ONE_SECOND * 2)) / ONE_SECOND));
		
		//Create and start the timers and run the callback methods
		countDownTimer = new ScoreCountDownTimer(this, msPerRound - ONE_SECOND, ONE_SECOND);
		// The first call starts a new thread. Later calls wrap the existing Thread object in a new
		// thread, which runs the same ScoreTimerRunner again.
		if(timerThread == null) {
			timerThread = new Thread(new ScoreTimerRunner(this));
			timerThread.start();
		} else {
			new Thread(timerThread).start();
		}		
	}
	
	public void cancelCountDown() {
		// Stops ticking but leaves running and the timer field as they are, unlike reset.
		if(countDownTimer != null)
			countDownTimer.cancel();
	}
	
	/**
	 * Resets the animation status and the score. 
	 */
	public void reset() {
		// Does nothing unless startCountDown has run, which guarantees that both runner threads
		// exist.
		if(running) {
			running = false;
			// With running now false, both runners take their stop branches on the calling thread:
			// the animation stops, and the timer is cancelled and cleared.
			animationThread.run();
			timerThread.run();
			score = 10000;
			Formatter f = new Formatter();		
			countDownView.setText(f.format("%,d",score).toString());
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
	
	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public void setTypeFace(Typeface customFont) {
		countDownView.setTypeface(customFont);
	}
	
}
