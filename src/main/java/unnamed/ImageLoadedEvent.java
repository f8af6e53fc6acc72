/*
 * Round event carrying the session id and round position it concerns.
 */
package unnamed;

public class ImageLoadedEvent extends RoundEvent {

	public ImageLoadedEvent(int sessionId, int position) {
		super(sessionId, position);
	}
}
