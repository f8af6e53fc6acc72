package unnamed;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

/**
 * Loads a new game for a genre and reports it on the bus.
 */
public class GameLoader {

	private final JBHApplication app;
	private final Bus bus;

	public GameLoader(JBHApplication app) {
		this.app = app;
		this.bus = app.getEventBus();
	}

	/**
	 * Posts SongListResult and then GameReadyEvent, or GameLoadFailedEvent when loading fails.
	 */
	public void loadGame(int rounds, final Genre genre) {
		String url = app.getString(R.string.server_base_url) + "games/" + genre.getSlug() + "?rounds=" + rounds;
		new GetSongListTask(app, url) {
			@Override
			protected void onSuccess(SongList songs) {
				bus.post(new SongListResult(songs, genre.ordinal()));
				bus.post(new GameReadyEvent());
			}

			@Override
			protected void onException(Exception e) {
				bus.post(new GameLoadFailedEvent());
			}
		}.execute();
	}
}
