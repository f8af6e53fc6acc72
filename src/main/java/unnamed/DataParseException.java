/*
 * Checked exception for data that could not be parsed, with a message.
 */
package unnamed;

public class DataParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataParseException(String message) {
		super(message);
	}
}
