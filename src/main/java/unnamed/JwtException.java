/*
 * Checked exception for JWT failures, with a message and optionally a cause.
 */
package unnamed;

public class JwtException extends Exception
{
    public JwtException(String message)
    {
        super(message);
    }

    public JwtException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
