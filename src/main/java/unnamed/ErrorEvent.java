/*
 * Fieldless event type, told apart from other events by its class alone.
 */
package unnamed;

public class ErrorEvent {
}
