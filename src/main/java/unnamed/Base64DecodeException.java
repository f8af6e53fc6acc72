/*
 * Checked exception for undecodable Base64 input, carrying only a message.
 */
package unnamed;

public class Base64DecodeException extends Exception
{
    public Base64DecodeException(String message)
    {
        super(message);
    }
}
