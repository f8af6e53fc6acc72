package unnamed;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galdetix.JBHApplication;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

/**
 * One round of a game: fetches its song, prepares the preview for playback and downloads the
 * album art. All events are posted on the main thread.
 */
public class SongRound {

	private final JBHApplication app;
	private final Bus bus;
	private final int sessionId;
	private final int roundNumber;
	private final List<String> choices;
	private final int correctIndex;

	private Song song;
	private MediaPlayer player;
	private boolean prepared = false;
	private boolean imageLoaded = false;
	private boolean closed = false;
	private Bitmap albumArt;
	private int score = 0;

	public SongRound(JBHApplication app, int sessionId, int roundNumber, String songUrl,
			List<String> choices, int correctIndex) {
		this.app = app;
		this.bus = app.getEventBus();
		this.sessionId = sessionId;
		this.roundNumber = roundNumber;
		this.choices = choices;
		this.correctIndex = correctIndex;

		new GetSongTask(app, songUrl) {
			@Override
			protected void onSuccess(Song result) {
				onSongLoaded(result);
			}

			@Override
			protected void onException(Exception e) {
				bus.post(new PlaybackErrorEvent(roundNumber));
			}
		}.execute();
	}

	private void onSongLoaded(Song result) {
		// A round closed while its song was on the way never opens a player.
		if (closed) {
			return;
		}
		song = result;
		preparePlayer();
		loadAlbumArt();
	}

	private void preparePlayer() {
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
				bus.post(new SongPreparedEvent(sessionId, roundNumber));
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				bus.post(new PlaybackCompleteEvent(sessionId, roundNumber));
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// The player is now in its error state, where play, pause and rewind must not touch it.
				prepared = false;
				bus.post(new PlaybackErrorEvent(roundNumber));
				return true;
			}
		});
		try {
			player.setDataSource(song.getPreviewUrl());
			player.prepareAsync();
		} catch (IOException e) {
			bus.post(new PlaybackErrorEvent(roundNumber));
		}
	}

	private void loadAlbumArt() {
		new BitmapDownloadTask(app, song.getArtUrl()) {
			@Override
			protected void onSuccess(Bitmap bitmap) {
				albumArt = bitmap;
				imageLoaded = true;
				bus.post(new ImageLoadedEvent(sessionId, roundNumber));
			}

			@Override
			protected void onException(Exception e) {
				imageLoaded = true;
				bus.post(new ImageLoadedEvent(sessionId, roundNumber));
			}
		}.execute();
	}

	public int getRoundNumber() {
		return roundNumber;
	}

	public List<String> getChoices() {
		return choices;
	}

	public int getCorrectIndex() {
		return correctIndex;
	}

	public Song getSong() {
		return song;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * True once the preview is prepared and can be played.
	 */
	public boolean isPrepared() {
		return prepared;
	}

	public boolean isImageLoaded() {
		return imageLoaded;
	}

	public boolean isAlbumArtFound() {
		return albumArt != null;
	}

	public Bitmap getAlbumArt() {
		return albumArt;
	}

	public void play() {
		if (prepared) {
			player.start();
		}
	}

	public void pause() {
		if (prepared && player.isPlaying()) {
			player.pause();
		}
	}

	/**
	 * Back to the start, not playing. Does nothing until the preview is prepared.
	 */
	public void rewind() {
		if (prepared) {
			if (player.isPlaying()) {
				player.pause();
			}
			player.seekTo(0);
		}
	}

	public void close() {
		closed = true;
		prepared = false;
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
