/*
 * Shows the top 20 scores for the genre of the current theme. onCreate binds the views and calls
 * loadScores, which writes the genre label, asks ScoreManager for the scores and shows a
 * non-cancelable progress dialog. The answer arrives through the bus registered by BaseActivity,
 * either as a ScoreListResult that fills the table or as an ExceptionResult that shows an error
 * dialog. Both handlers cancel the progress dialog first when it exists.
 */
package com.galdetix.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TextView;

import com.galdetix.R;
import com.galdetix.controls.HighScoreRow;
import com.squareup.otto.Subscribe;

import java.util.List;

import unnamed.ExceptionResult;
import unnamed.Score;
import unnamed.ScoreListResult;

public class HighScores extends BaseActivity {

    private TextView genreLabel;
    private TableLayout scoreTable;
    /**
     * Stays null until loadScores creates the dialog; each handler checks for null before
     * cancelling.
     */
    protected ProgressDialog loadingDialog = null;

    /**
     * Rows are ranked from 1, so the score at index 0 shows rank 1. A null list adds no rows.
     */
    private void addScoreRows(List<Score> scoreList, Typeface font) {
        if (scoreList != null) {
            for (int i = 0; i < scoreList.size(); i++) {
                scoreTable.addView(new HighScoreRow(getBaseContext(), null, scoreList.get(i), i + 1, font));
            }
        }
    }

    private void bindViews() {
        genreLabel = (TextView) findViewById(R.id.high_scores_genre_label);
        scoreTable = (TableLayout) findViewById(R.id.high_score_list_table);
    }

    private void applyFonts() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");

        genreLabel.setTypeface(font);
    }

    /**
     * The label joins the theme's genre label and the term_genre string with a space.
     */
    private void loadScores() {
        String genreLabelText = getResources().getString(bitmaps.getTheme().getLabelRes());

        String termText = getResources().getString(R.string.term_genre);
        genreLabel.setText(genreLabelText + " " + termText);

        // Asks for at most 20 scores for the current theme; the result comes back as a bus event,
        // not as a return value.
        scores.fetchTopScores(20, bitmaps.getTheme());
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Subscribe
    public void onScoresLoaded(ScoreListResult result) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Days.otf");

        addScoreRows(result.getScores(), font);
    }

    @Subscribe
    public void onScoresFailed(ExceptionResult exceptionResult) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.high_scores_unavailable).setMessage(R.string.high_scores_unavailable_message)
                .setPositiveButton(R.string.network_unavailable_button_text,
                                   new HighScoresDialogListener(this));

        builder.create().show();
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
        setLayout(R.layout.activity_high_scores);
        bindContentLayout(R.id.high_scores_layout);
        bindLogoImage(NO_ID);
        bindViews();
        applyFonts();
        loadScores();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen closes here, so a dialog still loading is dismissed with it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        finish();
    }
}
