/*
 * Shows the result of the round just played: song name, artist, album, score banner and album art,
 * all read from the session's current round. The toggle replays or pauses the round's song,
 * tracked by the paused flag, and the buy button opens the song's purchase URL. Next song either
 * advances the session and starts a new IndividualTurn or, once the session is complete, opens
 * GameComplete. Bus events for this session and round reset playback when the song ends and show
 * album art that loads after the screen opens.
 */
package com.galdetix.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galdetix.R;
import com.galdetix.controls.ScoreBannerTop;
import com.squareup.otto.Subscribe;

import unnamed.GameManager;
import unnamed.ImageLoadedEvent;
import unnamed.PlaybackCompleteEvent;
import unnamed.Song;
import unnamed.SongRound;
import unnamed.UserChangedEvent;

public class TurnResults extends BaseActivity {

    private ScoreBannerTop scoreBanner;
    private Button nextSongButton;
    private ToggleButton playSongToggle;
    private TextView artistText;
    private TextView songNameText;
    private TextView albumText;
    private TextView poweredByText;
    private Button getSongButton;
    private ImageView albumCoverView;

    /**
     * Mirrors the toggle: true means the next toggle click plays the song, and false means it
     * pauses it. It starts true because nothing plays when the screen opens.
     */
    private boolean paused = true;

    /**
     * Clears the cover first. nextRound must run before IndividualTurn launches so the new turn
     * reads the next round, not this one.
     */
    final void onNextSongClicked() {
        showAlbumCover(null);

        if (game.getSession().isComplete()) {
            launchActivity(GameComplete.class);
            finish();
        } else {
            game.getSession().nextRound();
            launchActivity(IndividualTurn.class);
            finish();
        }
    }

    /**
     * Opens the current song's purchase URL with an ACTION_VIEW intent, leaving the choice of app
     * to the system.
     */
    final void onGetSongClicked() {
        SongRound round = game.getSession().getCurrentRound();
        Song song = round.getSong();
        String buyUrl = song.getPurchaseUrl();
        Intent buySongIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
        startActivity(buySongIntent);
    }

    /**
     * Whether to play or pause is decided from the paused flag, not from the toggle's own checked
     * state.
     */
    public void onPlaySongToggled() {
        SongRound round = game.getSession().getCurrentRound();
        if (paused) {
            round.play();
            paused = false;
        } else {
            round.pause();
            paused = true;
        }
    }

    private void setupListeners() {
        nextSongButton.setOnClickListener(new NextSongClickListener(this));
        getSongButton.setOnClickListener(new GetSongClickListener(this));
        playSongToggle.setOnClickListener(new PlaySongToggleListener(this));
    }

    private void bindViews() {
        scoreBanner = (ScoreBannerTop) findViewById(R.id.score_banner_turn_results);
        nextSongButton = (Button) findViewById(R.id.next_song_button);
        playSongToggle = (ToggleButton)  findViewById(R.id.play_song_button);
        artistText = (TextView) findViewById(R.id.result_artist_name);
        songNameText = (TextView) findViewById(R.id.result_song_name);
        albumText = (TextView) findViewById(R.id.album_name);
        poweredByText = (TextView) findViewById(R.id.turn_results_powered_by);
        getSongButton = (Button) findViewById(R.id.get_song_button);
        albumCoverView = (ImageView) findViewById(R.id.album_cover_image_view);
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Days.otf");
        scoreBanner.setTypeFace(typeface);
        nextSongButton.setTypeface(typeface);
        playSongToggle.setTypeface(typeface);
        artistText.setTypeface(typeface);
        songNameText.setTypeface(typeface);
        albumText.setTypeface(typeface);
        poweredByText.setTypeface(typeface);
        getSongButton.setTypeface(typeface);
    }

    /**
     * Fills the labels, then the score banner, then any album art that has already loaded.
     */
    private void showSongDetails() {
        Song song = game.getSession().getCurrentRound().getSong();
        String artist = song.getArtistName();
        String name = song.getSongName();
        String album = song.getAlbum();
        artistText.setText("Artist: " + artist);
        songNameText.setText(name);
        albumText.setText("Album: " + album);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        showScoreBanner();
        loadAlbumCover();
    }

    private void showAlbumCover(Bitmap bitmap) {
        albumCoverView.setImageBitmap(bitmap);
    }

    private void showScoreBanner() {
        int totalScore = game.getSession().getTotalScore();
        int number = game.getSession().getCurrentRound().getRoundNumber();
        String userName = service.getUser().getHandle();
        scoreBanner.setScore(totalScore);
        scoreBanner.setProgress(number, GameManager.ROUNDS_PER_GAME);
        scoreBanner.setUserName(userName);
    }

    /**
     * Art is shown only when the image has loaded and album art was found. Otherwise the view is
     * left as it is, and a later ImageLoadedEvent calls this again.
     */
    private void loadAlbumCover() {
        SongRound round = game.getSession().getCurrentRound();
        if (round.isImageLoaded()) {
            if (round.isAlbumArtFound()) {
                showAlbumCover(game.getSession().getCurrentRound().getAlbumArt());
            }
        }
    }

    @Subscribe
    public void onUserChanged(UserChangedEvent event) {
        String userName = service.getUser().getHandle();
        scoreBanner.setUserName(userName);
    }

    @Subscribe
    public void onTurnReset(PlaybackCompleteEvent event) {
        // When this round's song finishes, the toggle is unchecked and the song rewound, so the
        // next toggle click plays it from the start.
        if (event.getSessionId() == game.getSession().getId()
                && event.getPosition() == game.getSession().getCurrentRound().getRoundNumber()) {
            playSongToggle.setChecked(false);
            game.getSession().getCurrentRound().rewind();
            paused = true;
        }
    }

    @Subscribe
    public void onCoverReady(ImageLoadedEvent event) {
        // Only an image for this session and round is shown.
        if (event.getSessionId() == game.getSession().getId()
                && event.getPosition() == game.getSession().getCurrentRound().getRoundNumber()) {
            loadAlbumCover();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before views are bound, and views are bound before typefaces,
        // listeners and song details use them.
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_turn_results);
        bindContentLayout(R.id.turn_results_layout);
        bindLogoImage(NO_ID);

        bindViews();
        applyTypeface();
        setupListeners();
        showSongDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The replay is paused with the toggle and flag, so the next toggle plays it on from here.
        if (!paused) {
            game.getSession().getCurrentRound().pause();
            playSongToggle.setChecked(false);
            paused = true;
        }
    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

}
