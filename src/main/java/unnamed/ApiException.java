/*
 * Checked exception carrying a message and the ErrorInfo for an API failure, available through
 * getError.
 */
package unnamed;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final ErrorInfo error;

	public ApiException(String message, ErrorInfo error) {
		super(message);
		this.error = error;
	}

	public ErrorInfo getError() {
		return error;
	}
}
