/*
 * Holds one Exception so a failure can be passed on as a result.
 */
package unnamed;

public class ExceptionResult {

	private final Exception exception;

	public ExceptionResult(Exception exception) {
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}
}
