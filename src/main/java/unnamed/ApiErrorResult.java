/*
 * Holds one ErrorInfo, carrying an API failure as a result value.
 */
package unnamed;

public class ApiErrorResult {

	private final ErrorInfo error;

	public ApiErrorResult(ErrorInfo error) {
		this.error = error;
	}

	public ErrorInfo getError() {
		return error;
	}
}
