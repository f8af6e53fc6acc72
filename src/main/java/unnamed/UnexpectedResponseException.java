package unnamed;

/**
 * The response had a status code or Content-Type that the request did not expect.
 */
public class UnexpectedResponseException extends Exception {

	public UnexpectedResponseException(String message) {
		super(message);
	}
}
