package unnamed;

/**
 * Base64 in the standard and URL-safe alphabets, on top of Base64Coder's standard codec.
 */
public class Base64Codec
{
    public static String encode(byte[] bytes)
    {
        return new String(Base64Coder.encodeToChars(bytes));
    }

    /**
     * The URL-safe alphabet, without padding.
     */
    public static String encodeUrlSafe(byte[] bytes)
    {
        String base64 = encode(bytes).replace('+', '-').replace('/', '_');
        int end = base64.length();
        while (end > 0 && base64.charAt(end - 1) == '=')
            end--;
        return base64.substring(0, end);
    }

    /**
     * Takes either alphabet, padded or not; refuses other input with IllegalArgumentException.
     */
    public static byte[] decode(String base64)
    {
        StringBuilder standard = new StringBuilder(base64.replace('-', '+').replace('_', '/'));
        while (standard.length() % 4 != 0)
            standard.append('=');
        return Base64Coder.decodeToBytes(standard.toString());
    }
}
