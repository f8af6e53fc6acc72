/*
 * Error description holding one Detail, which holds the message text; ErrorParser builds both from
 * a response body and status.
 */
package unnamed;

public class ErrorInfo {

	public static class Detail {

		private final String message;

		public Detail(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}

	private final Detail detail;

	public ErrorInfo(Detail detail) {
		this.detail = detail;
	}

	public Detail getDetail() {
		return detail;
	}
}
