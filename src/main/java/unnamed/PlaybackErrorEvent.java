/*
 * Carries only the failed round's position; unlike RoundEvent, it has no session id.
 */
package unnamed;

public class PlaybackErrorEvent {

	private final int position;

	public PlaybackErrorEvent(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
