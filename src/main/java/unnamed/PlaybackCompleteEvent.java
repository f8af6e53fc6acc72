/*
 * Round event carrying the session id and round position it concerns.
 */
package unnamed;

public class PlaybackCompleteEvent extends RoundEvent {

	public PlaybackCompleteEvent(int sessionId, int position) {
		super(sessionId, position);
	}
}
