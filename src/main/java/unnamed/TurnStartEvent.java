/*
 * Event with no data that TurnCountdownTimer posts when a turn begins.
 */
package unnamed;

public class TurnStartEvent {
}
