package unnamed;

import com.galdetix.JBHApplication;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class StationController {

	public static final int MAX_RETRIES = 5;

	public static final int PLAYBACK_ACTION = 6;
	
	public static final int SHORT_TIMEOUT_MS = 10000;
	public static final int LONG_TIMEOUT_MS = 30000;

	private final JBHApplication app;
	private final Bus bus;
	
	private GameSession stream;
	
	private boolean stopped = false;

	public StationController(JBHApplication app) {
		this.app = app;
		bus = this.app.getEventBus();
		bus.register(this);
	}

	public void stop() {
		stopped = true;
		bus.post(new GameLoadingEvent());
		if (stream != null) {
			stream.close();
			stream = null;
		}
		new CommandSender(app).sendCommand(PLAYBACK_ACTION, app.getGenreManager().getTheme()); 
	}
	
	@Subscribe	
	public void onPlaybackResumed(PlaybackStoppedEvent event) {
		stopped = false;
	}

	@Subscribe	
	public void onStreamFailed(StreamFailedEvent event) {
		bus.post(new ErrorEvent());
	}

	@Subscribe
	public void onStreamInfo(QueueResult result) {
		try {
			if (stream != null) {
				stream.close();
			}
			stream = new GameSession(result.getQueue(), result.getIndex(), app);
		} catch (Exception e) {
			bus.post(new ErrorEvent());
		}
	}
	
	public GameSession getSession() {
		return stream;
	}

	public boolean isAborted() {
		return stopped;
	}

}
