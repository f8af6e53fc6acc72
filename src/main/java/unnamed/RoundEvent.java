package unnamed;

/**
 * What happened to one round of one game session. Subscribers take the concrete events.
 */
public abstract class RoundEvent {

	private final int sessionId;
	private final int position;

	protected RoundEvent(int sessionId, int position) {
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
