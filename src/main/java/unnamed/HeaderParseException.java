/*
 * Checked exception JwsHeader.parse throws for malformed or unknown header JSON.
 */
package unnamed;

public class HeaderParseException extends Exception
{
    public HeaderParseException(String message)
    {
        super(message);
    }
}
