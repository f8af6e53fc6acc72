package unnamed;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

/**
 * Loads a new game for a genre and reports it on the bus.
 */
public class CommandSender {

	private final JBHApplication app;
	private final Bus bus;

	public CommandSender(JBHApplication app) {
		this.app = app;
		this.bus = app.getEventBus();
	}

	/**
	 * Posts QueueResult and then PlaybackStoppedEvent, or StreamFailedEvent when loading fails.
	 */
	public void sendCommand(int rounds, final Genre genre) {
		String url = app.getString(R.string.server_base_url) + "games/" + genre.getSlug() + "?rounds=" + rounds;
		new GetResourceTask(app, url) {
			@Override
			protected void onSuccess(SongList songs) {
				bus.post(new QueueResult(songs, genre.ordinal()));
				bus.post(new PlaybackStoppedEvent());
			}

			@Override
			protected void onException(Exception e) {
				bus.post(new StreamFailedEvent());
			}
		}.execute();
	}
}
