/*
 * A checked exception that carries no message or cause.
 */
package unnamed;

public class SimpleException extends Exception {

	private static final long serialVersionUID = 1L;

	public SimpleException() {
	}
}
