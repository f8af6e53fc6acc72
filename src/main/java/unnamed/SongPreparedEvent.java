package unnamed;

public class SongPreparedEvent {

	private final int sessionId;
	private final int position;

	public SongPreparedEvent(int sessionId, int position) {
		this.sessionId = sessionId;
		this.position = position;
	}

	public int getSessionId() {
		return sessionId;
	}

	public int getPosition() {
		return position;
	}
}
