/*
 * SongRound posts this once a round's preview is prepared for playback.
 */
package unnamed;

public class SongPreparedEvent extends RoundEvent {

	public SongPreparedEvent(int sessionId, int position) {
		super(sessionId, position);
	}
}
