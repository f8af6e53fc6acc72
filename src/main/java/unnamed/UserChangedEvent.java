/*
 * Event with no data; only its type carries meaning.
 */
package unnamed;

public class UserChangedEvent {
}
