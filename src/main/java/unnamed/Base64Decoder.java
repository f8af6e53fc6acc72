/*
 * Turns Base64Codec's unchecked IllegalArgumentException on bad input into the checked
 * Base64DecodeException, keeping its message.
 */
package unnamed;

public class Base64Decoder
{
    public static byte[] decode(String base64) throws Base64DecodeException
    {
        try
        {
            return Base64Codec.decode(base64);
        }
        catch (IllegalArgumentException e)
        {
            throw new Base64DecodeException(e.getMessage());
        }
    }
}
