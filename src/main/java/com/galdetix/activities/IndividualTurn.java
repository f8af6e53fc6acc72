/*
 * Runs one round of the song quiz. Five answer buttons show the current round's choices, and a
 * loading dialog stays up until the countdown starts, either at setup or on a matching
 * SongPreparedEvent. A TurnStartEvent plays the song and starts the score widget's countdown, and
 * only after that do answer clicks count. A correct answer, a matching PlaybackCompleteEvent or a
 * resume after an interruption each end in showResults, which opens TurnResults; a playback error
 * offers a dialog back to the main menu instead. The turnEnded, turnInterrupted and
 * turnTimerStarted flags tie these paths to onPause and onResume.
 */
package com.galdetix.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.galdetix.R;
import com.galdetix.controls.ScoreBannerTop;
import com.galdetix.controls.ScoreWidget;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameManager;
import unnamed.PlaybackCompleteEvent;
import unnamed.PlaybackErrorEvent;
import unnamed.SongPreparedEvent;
import unnamed.SongRound;
import unnamed.TurnCountdownTimer;
import unnamed.TurnStartEvent;
import unnamed.UserChangedEvent;

public class IndividualTurn extends BaseActivity {

    private ProgressDialog progressDialog;
    private ScoreWidget scoreWidget;
    private Button answer0Button;
    private Button answer1Button;
    private Button answer2Button;
    private Button answer3Button;
    private Button answer4Button;
    private TextView poweredByText;
    private ScoreBannerTop scoreBanner;

    /**
     * Set once the song starts playing. Answer clicks are ignored until then, and again after an
     * interruption clears it.
     */
    private boolean turnTimerStarted = false;
    /**
     * True once the turn has ended through results or the main menu, so the onPause caused by
     * leaving does not zero the score.
     */
    private boolean turnEnded = false;
    /**
     * Set when the activity is paused mid-turn. It blocks a later TurnStartEvent and makes
     * onResume go straight to results.
     */
    private boolean turnInterrupted = false;
    /**
     * Keeps the playback-error dialog to a single showing per activity.
     */
    private boolean errorShown = false;

    /**
     * Handles answer indexes 0 to 4. The button is disabled first so it can't be clicked twice. A
     * correct index stores the widget's current score on the round and ends the turn, while a
     * wrong one halves the widget score and fades the button out.
     */
    final void onAnswerClicked(View view, int index) {
        if (!turnTimerStarted) {
            return;
        }
        view.setEnabled(false);
        SongRound round = game.getSession().getCurrentRound();
        if (index == round.getCorrectIndex()) {
            // Answered correctly
            round.setScore(scoreWidget.getScore());
            showResults();
        } else {
            scoreWidget.halveScore();
            view.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void bindViews() {
        answer0Button = (Button) findViewById(R.id.answer_0_Button);
        answer1Button = (Button) findViewById(R.id.answer_1_Button);
        answer2Button = (Button) findViewById(R.id.answer_2_Button);
        answer3Button = (Button) findViewById(R.id.answer_3_Button);
        answer4Button = (Button) findViewById(R.id.answer_4_Button);
        scoreWidget = (ScoreWidget) findViewById(R.id.scoreWidget);
        poweredByText = (TextView) findViewById(R.id.powered_ps);
        scoreBanner = (ScoreBannerTop) findViewById(R.id.score_banner_ps);
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");
        scoreBanner.setTypeFace(typeface);
        scoreWidget.setTypeFace(typeface);
        answer0Button.setTypeface(typeface);
        answer1Button.setTypeface(typeface);
        answer2Button.setTypeface(typeface);
        answer3Button.setTypeface(typeface);
        answer4Button.setTypeface(typeface);
        poweredByText.setTypeface(typeface);
    }

    private void setAnswerListeners() {
        answer0Button.setOnClickListener(new AnswerClickListener0(this));
        answer1Button.setOnClickListener(new AnswerClickListener1(this));
        answer2Button.setOnClickListener(new AnswerClickListener2(this));
        answer3Button.setOnClickListener(new AnswerClickListener3(this));
        answer4Button.setOnClickListener(new AnswerClickListener4(this));
    }

    /**
     * Reads choices 0 to 4 by index, so the round must offer at least five choices or List.get
     * throws. The progress dialog shown here stays up until startCountdown hides it.
     */
    private void setupTurn() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SongRound round = game.getSession().getCurrentRound();
        updateScoreBanner();
        progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
        List<String> choices = round.getChoices();
        answer0Button.setText(choices.get(0));
        answer1Button.setText(choices.get(1));
        answer2Button.setText(choices.get(2));
        answer3Button.setText(choices.get(3));
        answer4Button.setText(choices.get(4));
        // When isPrepared() is already true, the countdown starts here instead of waiting for
        // onCountdownRequested.
        if (round.isPrepared()) {
            startCountdown();
        }
    }

    /**
     * Shows the session total, the round number out of GameManager.ROUNDS_PER_GAME and the user's
     * handle.
     */
    private void updateScoreBanner() {
        int totalScore = game.getSession().getTotalScore();
        int number = game.getSession().getCurrentRound().getRoundNumber();
        String userName = service.getUser().getHandle();
        scoreBanner.setScore(totalScore);
        scoreBanner.setProgress(number, GameManager.ROUNDS_PER_GAME);
        scoreBanner.setUserName(userName);
    }

    private void showMediaPlayerError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.media_player_error_message_title)
                .setMessage(R.string.media_player_error_message)
                .setPositiveButton(R.string.media_player_error_button_text,
                        new TurnErrorDialogListener(this))
                .create()
                .show();
    }

    /**
     * Abandons the turn from the error dialog. turnEnded is set first so the onPause caused by
     * leaving does not mark the turn interrupted. The round is then rewound and a new game loaded
     * before the main menu opens.
     */
    final void returnToMainMenu() {
        turnEnded = true;
        if (null != scoreWidget) {
            scoreWidget.cancelCountDown();
        }
        progressDialog.dismiss();
        game.getSession().getCurrentRound().rewind();
        game.loadNewGame();
        launchActivity(MainMenu.class);
        finish();
    }

    // event handlers

    @Subscribe
    public void onTurnStarted(TurnStartEvent event) {
        // A turn interrupted by onPause never starts its timer again; onResume sends it to results
        // instead.
        if (!turnInterrupted) {
            startTurnTimer();
        }
    }

    @Subscribe
    public void onMediaError(PlaybackErrorEvent event) {
        // Only the first error, and only one for the current round's position, shows the dialog.
        if (!errorShown) {
            SongRound round = game.getSession().getCurrentRound();
            if (event.getPosition() == round.getRoundNumber()) {
                errorShown = true;
                showMediaPlayerError();
            }
        }
    }

    @Subscribe
    public void onUserChanged(UserChangedEvent event) {
        String userName = service.getUser().getHandle();
        scoreBanner.setUserName(userName);
    }

    @Subscribe
    public void onTurnTimeout(PlaybackCompleteEvent event) {
        // Events for another session or round are ignored, so a completion from an earlier song
        // can't end this turn.
        if (event.getSessionId() == game.getSession().getId()) {
            SongRound round = game.getSession().getCurrentRound();
            if (event.getPosition() == round.getRoundNumber()) {
                // Time ran out with no answer
                scoreWidget.setScore(0);
                round.setScore(0);
                showResults();
            }
        }
    }

    @Subscribe
    public void onCountdownRequested(SongPreparedEvent event) {
        // The countdown starts only when both the session id and the round position match.
        if (event.getSessionId() == game.getSession().getId()
                && event.getPosition() == game.getSession().getCurrentRound().getRoundNumber()) {
            startCountdown();
        }
    }

    /**
     * Hides the loading dialog and hands the five answer buttons, in index order, to a new
     * TurnCountdownTimer along with the event bus.
     */
    private void startCountdown() {
        if (progressDialog.isShowing()) {
            progressDialog.hide();
        }

        List<Button> answerButtons = new ArrayList<Button>();
        answerButtons.add(answer0Button);
        answerButtons.add(answer1Button);
        answerButtons.add(answer2Button);
        answerButtons.add(answer3Button);
        answerButtons.add(answer4Button);

        TurnCountdownTimer timer = new TurnCountdownTimer(
                40000L,
                700L,
                answerButtons,
                bus,
                this);

        timer.start();
    }

    private void startTurnTimer() {
        // The flag means repeated TurnStartEvents play the song and start the score countdown only
        // once.
        if (!turnTimerStarted) {
            turnTimerStarted = true;
            SongRound round = game.getSession().getCurrentRound();
            round.play();
            scoreWidget.startCountDown(30000);
        }
    }

    private void showResults() {
        // turnEnded is set before anything else so the onPause that follows finish does not zero
        // the score just stored. An aborted game skips the results screen and only finishes.
        turnEnded = true;
        if (null != scoreWidget) {
            scoreWidget.cancelCountDown();
        }
        progressDialog.dismiss();

        if (game.isAborted()) {
            finish();
        } else {
            game.getSession().getCurrentRound().rewind();
            launchActivity(TurnResults.class);
            finish();
        }
    }

    // Lifecycle events

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before views are bound, and views are bound before typefaces,
        // listeners and setupTurn use them.
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_individual_turn);
        bindContentLayout(R.id.individual_turn_layout);
        bindLogoImage(NO_ID);
        bindViews();
        applyTypeface();
        setAnswerListeners();
        setupTurn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A turn paused mid-play resumes straight into results, carrying the zero score that
        // onPause stored.
        if (turnInterrupted) {
            showResults();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unless the game is aborted, pausing rewinds the round. For an unfinished turn, clearing
        // turnTimerStarted makes later answer clicks no-ops, and turnInterrupted sends onResume to
        // results.
        if (!game.isAborted()) {
            SongRound round = game.getSession().getCurrentRound();
            round.rewind();
            if (!turnEnded) {
                // The turn was left before it ended, so it scores nothing
                turnTimerStarted = false;
                scoreWidget.setScore(0);
                round.setScore(0);
                turnInterrupted = true;
            }
        }
    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views are dropped here; showResults and returnToMainMenu check scoreWidget for null
        // before cancelling its countdown.
        progressDialog = null;
        scoreWidget = null;
    }

}
