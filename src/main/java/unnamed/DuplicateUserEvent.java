/*
 * Event type with no fields; only its class carries meaning.
 */
package unnamed;

public class DuplicateUserEvent {
}
