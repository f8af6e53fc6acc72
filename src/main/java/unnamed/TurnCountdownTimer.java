/*
 * Each tick reveals the next button in list order with a fade-in. The started flag, shared by
 * onTick and onFinish, lets only the first of them post TurnStartEvent.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.galdetix.R;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * Fades in one answer button per tick. Once all are shown, or when time runs out first, it posts
 * TurnStartEvent once and stops.
 */
public class TurnCountdownTimer extends CountDownTimer {

	private final List<Button> answerButtons;
	private final Bus bus;
	private final Activity activity;
	/**
	 * Index of the next button to reveal, which is also the number shown so far.
	 */
	private int shown = 0;
	private boolean started = false;

	public TurnCountdownTimer(long totalMs, long tickMs, List<Button> answerButtons, Bus bus,
			Activity activity) {
		super(totalMs, tickMs);
		this.answerButtons = answerButtons;
		this.bus = bus;
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (shown < answerButtons.size()) {
			Button button = answerButtons.get(shown++);
			button.setVisibility(View.VISIBLE);
			button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
		}
		// This is checked after the reveal, so the tick that shows the last button starts the turn
		// at once. With an empty list, the first tick starts it.
		if (shown == answerButtons.size()) {
			startTurn();
		}
	}

	@Override
	public void onFinish() {
		startTurn();
	}

	private void startTurn() {
		if (!started) {
			started = true;
			// Cancelling here stops further ticks and the onFinish call once every button is
			// already shown.
			cancel();
			bus.post(new TurnStartEvent());
		}
	}
}
