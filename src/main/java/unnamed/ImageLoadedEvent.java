package unnamed;

public class ImageLoadedEvent {

	private final int sessionId;
	private final int position;

	public ImageLoadedEvent(int sessionId, int position) {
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
