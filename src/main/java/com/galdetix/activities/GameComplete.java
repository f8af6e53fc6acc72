/*
 * Shows the end-of-game screen: the total score, a rank image and a table with one row per round.
 * onCreate binds the views, writes the score, sets the rank image and submits the score to
 * ScoreManager. onStart attaches a GameCompleteLayoutListener to the score table's layout pass,
 * because the row sizes come from the table's measured height. refreshResults builds the rows,
 * reports the rank title through QueryRequest and then starts a new game. The screen finishes on
 * back and on onPause.
 */
package com.galdetix.activities;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.galdetix.PlayerRank;
import com.galdetix.R;
import com.galdetix.controls.GameCompleteIndividualScore;

import unnamed.GameManager;
import unnamed.GameSession;
import unnamed.QueryRequest;
import unnamed.SongRound;

public class GameComplete extends BaseActivity {

    private TextView scoreText;
    private Button nextGameButton;
    TableLayout scoreList;
    private ImageView rankImage;

    private void bindViews() {
        scoreText = (TextView) findViewById(R.id.final_score);
        nextGameButton = (Button) findViewById(R.id.next_game_button);
        scoreList = (TableLayout) findViewById(R.id.final_score_list);
        rankImage = (ImageView) findViewById(R.id.player_rank);
    }

    private void applyFonts() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");

        scoreText.setTypeface(font);
        nextGameButton.setTypeface(font);
    }

    private void bindNextButton() {
        nextGameButton.setOnClickListener(new GameCompleteClickListener(this));
    }

    private void showResults() {
        // %,d adds locale grouping separators, so a total of 12345 shows as "Final Score: 12,345"
        // in an English locale.
        scoreText.setText("Final Score: " + String.format("%,d", game.getSession().getTotalScore()));
        // Volume keys change the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        showRankImage();
        submitScore();
    }

    /**
     * game.loadNewGame() runs only after populateScoreRows and reportRank have both read
     * game.getSession().
     */
    final void refreshResults() {
        populateScoreRows();
        reportRank();
        game.loadNewGame();
    }

    private void submitScore() {
        GameSession gameSession = game.getSession();
        int genreCode = gameSession.getGenreIndex();
        int currentScore = gameSession.getTotalScore();

        scores.submitScore(genreCode, currentScore);
    }

    private void populateScoreRows() {
        // Each row gets the table height divided by 7.7, truncated; a 770 px table gives 100 px
        // rows. Before layout the height is 0, so every row would be 0 px.
        int rowHeight = (int) (findViewById(R.id.final_score_list).getHeight() / 7.7);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");

        // Clearing first keeps a repeated call from stacking a second set of rows.
        if (scoreList != null && scoreList.getChildCount() > 0) {
            scoreList.removeAllViews();
        }

        // Rounds are fetched 1-based, from 1 through ROUNDS_PER_GAME inclusive.
        for (int i = 1; i <= GameManager.ROUNDS_PER_GAME; i++) {
            SongRound roundResults = game.getSession().getRound(i);

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    rowHeight,
                    1.0F);

            GameCompleteIndividualScore rowView = new GameCompleteIndividualScore(this,
                    roundResults,
                    font);

            scoreList.addView(rowView, rowParams);
        }
    }

    /**
     * A rank with no matching case leaves the image as it was.
     */
    private void showRankImage() {
        PlayerRank rank = game.getSession().getResult();

        switch (rank) {
            case NOVICE:
                rankImage.setImageResource(R.drawable.status_novice);
                break;
            case SEASONED:
                rankImage.setImageResource(R.drawable.status_seasoned);
                break;
            case PRO:
                rankImage.setImageResource(R.drawable.status_pro);
                break;
            case HERO:
                rankImage.setImageResource(R.drawable.status_hero);
                break;
            case LEGEND:
                rankImage.setImageResource(R.drawable.status_legend);
                break;
            case TORTURED:
                rankImage.setImageResource(R.drawable.status_tortured);
                break;
        }
    }

    private void reportRank() {
        PlayerRank rank = game.getSession().getResult();

        QueryRequest.getInstance().query(rank.getTitle(), new GameCompleteResultForwarder(this));
    }

    /**
     * MainMenu is launched with CLEAR_TOP, so an existing instance is reused, and this screen
     * finishes so it does not stay behind it.
     */
    final void goToMainMenu() {
        launchActivity(MainMenu.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        launchActivity(MainMenu.class);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_game_complete);
        bindContentLayout(R.id.game_complete_layout);
        bindLogoImage(NO_ID);
        bindViews();
        applyFonts();
        bindNextButton();
        showResults();
    }

    /**
     * Finishing on pause means leaving this screen for any reason discards it rather than keeping
     * it in the back stack.
     */
    @Override public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Added in onStart, when the table exists but may not be measured yet.
        scoreList.getViewTreeObserver().addOnGlobalLayoutListener(new GameCompleteLayoutListener(this));
    }
}
