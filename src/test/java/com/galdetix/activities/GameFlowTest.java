/*
 * Plays whole games through the real activities and uses follow to move between screens in a
 * device's lifecycle order. Tests share the session field: startTurn fills it and answer reads it,
 * so startTurn must run first. Time moves either by advancing the main looper's clock (idleFor) or
 * by polling with waitFor while background work finishes. The harness gives every preview 20,000
 * ms, and the playback timings rely on that; one test swaps in a preview that fails at 1,000 ms.
 */
package com.galdetix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galdetix.PlayerRank;
import com.galdetix.R;
import com.galdetix.ServerHarness;
import com.galdetix.controls.ScoreWidget;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.GameSession;
import unnamed.Song;
import unnamed.SongRound;

public class GameFlowTest extends ServerHarness {

    /**
     * Button ids by choice index 0 to 4, so ANSWERS[k] is the button for choice k.
     */
    private static final int[] ANSWERS = {
        R.id.answer_0_Button, R.id.answer_1_Button, R.id.answer_2_Button, R.id.answer_3_Button, R.id.answer_4_Button};

    private GameSession session;

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs everything that falls due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The activity that the current one started, after the current one pauses as on a device. */
    private static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> to) {
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        from.pause();
        // setup() creates, starts and resumes the new screen before the old one stops. The old one
        // is destroyed only if it called finish().
        ActivityController<T> started = Robolectric.buildActivity(to, next).setup();
        from.stop();
        if (from.get().isFinishing()) from.destroy();
        return started;
    }

    /** The menu under the game comes forward instead of a new one: MainMenu is single-top. */
    private static void assertSingleTop(Activity from, Intent menu) {
        // Reads the launch mode declared for the activity the intent resolves to.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, from.getPackageManager().resolveActivity(menu, 0).activityInfo.launchMode);
    }

    /** Opens the main menu, waits for the first game and its first song, and starts a turn. */
    private ActivityController<IndividualTurn> startTurn() {
        ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
        waitFor(() -> menu.get().findViewById(R.id.start_new_game_button).isEnabled());
        session = app().getGameManager().getSession();
        // Waiting for round 1's preview lets the turn start playback as soon as the answers
        // appear.
        waitFor(() -> session.getRound(1).isPrepared());
        menu.get().findViewById(R.id.start_new_game_button).performClick();
        return follow(menu, IndividualTurn.class);
    }

    /** Lets the answers fade in one per tick, which starts the song and the turn. */
    private static void revealAnswers(Activity turn) {
        assertEquals(View.INVISIBLE, turn.findViewById(R.id.answer_4_Button).getVisibility());
        // A button still invisible before the wait shows the reveal had not happened yet. After 4
        // s all five must be visible.
        idleFor(4000);
        for (int id : ANSWERS) assertEquals(View.VISIBLE, turn.findViewById(id).getVisibility());
    }

    private void answer(Activity turn, boolean right) {
        int correct = session.getCurrentRound().getCorrectIndex();
        // A wrong pick is the next index round the five buttons, so a correct index of 4 gives
        // button 0.
        turn.findViewById(ANSWERS[right ? correct : (correct + 1) % 5]).performClick();
    }

    @Test public void wholeGamePlaysFromTurnsThroughResultsToGameComplete() throws Exception {
        ActivityController<IndividualTurn> turn = startTurn();
        Button first = turn.get().findViewById(ANSWERS[0]);
        // Round 1's choices are set on the buttons before they are revealed.
        assertEquals(session.getRound(1).getChoices().get(0), first.getText().toString());
        revealAnswers(turn.get());
        ScoreWidget widget = turn.get().findViewById(R.id.scoreWidget);
        // A score under 10,000 shows the countdown is already taking points before any answer.
        waitFor(() -> widget.getScore() < 10000);

        int before = widget.getScore();
        answer(turn.get(), false);
        View wrong = turn.get().findViewById(ANSWERS[(session.getCurrentRound().getCorrectIndex() + 1) % 5]);
        assertEquals(View.INVISIBLE, wrong.getVisibility());
        // A wrong answer costs at least half, with the half rounded down: from 9,000 the score
        // must fall to 4,500 or lower, and from 9,001 to 4,501 or lower.
        assertTrue(widget.getScore() <= before - before / 2);
        int left = widget.getScore();
        answer(turn.get(), true);
        // The right answer stores the widget's score at that moment as the round's score.
        assertEquals(left, session.getRound(1).getScore());
        ActivityController<TurnResults> results = follow(turn, TurnResults.class);

        SongRound round = session.getRound(1);
        Song song = round.getSong();
        TurnResults screen = results.get();
        assertEquals("Artist: " + song.getArtistName(), ((TextView) screen.findViewById(R.id.result_artist_name)).getText().toString());
        assertEquals(song.getSongName(), ((TextView) screen.findViewById(R.id.result_song_name)).getText().toString());
        assertEquals("Album: " + song.getAlbum(), ((TextView) screen.findViewById(R.id.album_name)).getText().toString());
        // %,d groups digits with the default locale's separator, so 8765 shows as 8,765 in
        // English-style locales.
        assertEquals(String.format("%,d", left), ((TextView) screen.findViewById(R.id.total_score)).getText().toString());
        // The art downloads in the background, so the cover is checked only after the download has
        // ended.
        waitFor(round::isImageLoaded);
        assertNotNull(((ImageView) screen.findViewById(R.id.album_cover_image_view)).getDrawable());

        ToggleButton toggle = screen.findViewById(R.id.play_song_button);
        // Play runs 15 s and then pauses. Ten idle seconds pass while paused, then play resumes.
        // Another 6 s reaches the 20,000 ms end only if play resumed from 15,000 (15 + 6 > 20), so
        // the toggle unchecks.
        toggle.performClick();
        idleFor(15000);
        toggle.performClick();
        idleFor(10000);
        toggle.performClick();
        assertTrue(toggle.isChecked());
        idleFor(6000);
        assertFalse("resumed where it paused and ran to its end", toggle.isChecked());
        // The replay runs 15 s and then the activity pauses for 6 s. After resume and a click, 6 s
        // reaches the end only if leaving the screen held play at 15,000 rather than letting it
        // run on or start over.
        toggle.performClick();
        idleFor(15000);
        results.pause();
        idleFor(6000);
        results.resume();
        toggle.performClick();
        assertTrue(toggle.isChecked());
        idleFor(6000);
        assertFalse("leaving the screen paused the replay where it was", toggle.isChecked());

        screen.findViewById(R.id.get_song_button).performClick();
        // The buy button opens the song's purchase address with ACTION_VIEW.
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(song.getPurchaseUrl(), buy.getDataString());

        // Rounds 2 to 6 each go results, next song, turn, right answer, results. number copies n
        // because the lambda needs an effectively final value.
        for (int n = 2; n <= 6; n++) {
            screen.findViewById(R.id.next_song_button).performClick();
            turn = follow(results, IndividualTurn.class);
            assertEquals(n, session.getCurrentRound().getRoundNumber());
            int number = n;
            waitFor(() -> session.getRound(number).isPrepared());
            revealAnswers(turn.get());
            answer(turn.get(), true);
            results = follow(turn, TurnResults.class);
            screen = results.get();
        }
        // After round 6, next song leads to GameComplete instead of another turn.
        screen.findViewById(R.id.next_song_button).performClick();
        ActivityController<GameComplete> complete = follow(results, GameComplete.class);
        GameComplete done = complete.get();

        int total = session.getTotalScore();
        // Six right answers must total more than 30,000 points.
        assertTrue(total > 6 * 5000);
        assertEquals("Final Score: " + String.format("%,d", total), ((TextView) done.findViewById(R.id.final_score)).getText().toString());
        // Finds the expected image by reflection: the R.drawable field named status_ plus the
        // lowercased PlayerRank name. It is compared with the resource the rank view's drawable
        // was created from.
        int rankImage = R.drawable.class.getField("status_" + PlayerRank.rankFor(total).name().toLowerCase()).getInt(null);
        assertEquals(rankImage, shadowOf(((ImageView) done.findViewById(R.id.player_rank)).getDrawable()).getCreatedFromResId());
        TableLayout rows = done.findViewById(R.id.final_score_list);
        // Rows are added asynchronously, one per round. The sixth sits at index 5 and shows round
        // 6's score and cart link.
        waitFor(() -> rows.getChildCount() == 6);
        View sixth = rows.getChildAt(5);
        assertEquals(String.format("%,d", session.getRound(6).getScore()),
            ((TextView) sixth.findViewById(R.id.individual_display_turn_score)).getText().toString());
        sixth.findViewById(R.id.individual_display_cart_button).performClick();
        assertEquals(session.getRound(6).getSong().getPurchaseUrl(), shadowOf(done).getNextStartedActivity().getDataString());
        // The score is submitted in the background, so the leaderboard is polled until it lists
        // this handle with this exact total, written as a string.
        waitFor(() -> {
            try { return get("scores/all?limit=50").contains("{\"gamer\":\"" + HANDLE + "\",\"score\":\"" + total + "\"}"); }
            catch (Exception e) { throw new RuntimeException(e); }
        });

        // Next game goes back to the single-top menu, where a session with a new id loads.
        done.findViewById(R.id.next_game_button).performClick();
        Intent menu = shadowOf(done).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
        assertSingleTop(done, menu);
        waitFor(() -> app().getGameManager().getSession() != null);
        assertNotEquals(session.getId(), app().getGameManager().getSession().getId());
    }

    @Test public void unansweredSongScoresZeroAndGoesToResults() {
        ActivityController<IndividualTurn> turn = startTurn();
        revealAnswers(turn.get());
        // 123 acts as a marker. After 25 s the turn times out, and reading 0 shows that the
        // timeout wrote its own score rather than keeping the old one.
        session.getRound(1).setScore(123);
        idleFor(25000);
        assertEquals(0, session.getRound(1).getScore());
        follow(turn, TurnResults.class);
    }

    @Test public void scoreWidgetResetDuringItsTwoSecondWaitLeavesTheTimerUnstarted() throws Exception {
        ScoreWidget widget = new ScoreWidget(app(), null);
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Captures uncaught exceptions from any thread. The previous handler is restored in
        // finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            widget.startCountDown(30000);
            // These are real sleeps, not looper time: reset comes 0.5 s in, and the second sleep
            // carries the total to 3 s, past the two-second wait.
            Thread.sleep(500);
            widget.reset();
            Thread.sleep(2500);
            idleFor(5000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        // No crash, and a score still at the full 10,000, show the countdown never started.
        assertEquals(10000, widget.getScore());
    }

    @Test public void mediaErrorDialogGoesBackToMainMenuWithNewGameLoading() {
        // Each preview now fails at 1,000 ms of playback. revealAnswers starts playback, and the
        // 2,000 ms idle passes that point.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(20000, 0);
            info.scheduleErrorAtOffset(1000, 1, 0);
            return info;
        });
        ActivityController<IndividualTurn> turn = startTurn();
        revealAnswers(turn.get());
        idleFor(2000);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(turn.get().getString(R.string.media_player_error_message_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes the turn and aborts the game. The next activity is the
        // single-top menu, where a game with a new id loads.
        waitFor(() -> turn.get().isFinishing());
        assertTrue(app().getGameManager().isAborted());
        assertSingleTop(turn.get(), shadowOf(turn.get()).peekNextStartedActivity());
        follow(turn, MainMenu.class);
        waitFor(() -> app().getGameManager().getSession() != null);
        assertNotEquals(session.getId(), app().getGameManager().getSession().getId());
    }
}
