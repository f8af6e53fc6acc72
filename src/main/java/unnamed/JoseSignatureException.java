/*
 * Checked exception JwsSigner throws when HMAC or RSA work fails.
 */
package unnamed;

public class JoseSignatureException extends Exception
{
    public JoseSignatureException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
