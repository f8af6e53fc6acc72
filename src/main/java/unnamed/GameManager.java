/*
 * Coordinates game loading over the shared bus, with this object registered as a subscriber from
 * its constructor. loadNewGame posts GameLoadingEvent, closes the current session and starts a
 * GameLoader for the selected genre. GameLoader posts SongListResult before GameReadyEvent, so the
 * new session exists before the aborted flag is cleared. Load and session-building failures both
 * surface as ErrorEvent.
 */
package unnamed;

import com.galdetix.JBHApplication;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class GameManager {

	public static final int MAX_RETRIES = 5;

	public static final int ROUNDS_PER_GAME = 6;
	
	public static final int SHORT_TIMEOUT_MS = 10000;
	public static final int LONG_TIMEOUT_MS = 30000;

	private final JBHApplication app;
	private final Bus bus;
	
	private GameSession session;
	
	private boolean aborted = false;

	public GameManager(JBHApplication app) {
		this.app = app;
		bus = this.app.getEventBus();
		bus.register(this);
	}

	public void loadNewGame() {
		// Stays true from here until a GameReadyEvent arrives, and also after a failed load.
		aborted = true;
		bus.post(new GameLoadingEvent());
		if (session != null) {
			session.close();
			session = null;
		}
		new GameLoader(app).loadGame(ROUNDS_PER_GAME, app.getGenreManager().getTheme()); 
	}
	
	@Subscribe	
	public void onGameReady(GameReadyEvent event) {
		aborted = false;
	}

	@Subscribe	
	public void onGameLoadFailed(GameLoadFailedEvent event) {
		bus.post(new ErrorEvent());
	}

	@Subscribe
	public void onSongListLoaded(SongListResult result) {
		try {
			if (session != null) {
				session.close();
			}
			// The session is only replaced when construction succeeds. On failure the old one is
			// already closed but still referenced.
			session = new GameSession(result.getSongs(), result.getGenreIndex(), app);
		} catch (Exception e) {
			bus.post(new ErrorEvent());
		}
	}
	
	public GameSession getSession() {
		return session;
	}

	public boolean isAborted() {
		return aborted;
	}

}
