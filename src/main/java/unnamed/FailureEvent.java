/*
 * Event carrying the Exception behind a failure, readable through getException.
 */
package unnamed;

public class FailureEvent {

	private final Exception exception;

	public FailureEvent(Exception exception) {
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}
}
