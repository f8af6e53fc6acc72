/*
 * Wraps a non-null standard Base64 string, decodes it to bytes through Base64Codec and writes it
 * out as an escaped, quoted JSON string. Equality compares the wrapped text through toString, and
 * the hash uses the same text, so equal values hash alike.
 */
package unnamed;

public class Base64Value implements JsonAware
{
    private String base64Value;

    public Base64Value(String base64Value)
    {
        if(base64Value == null)
        {
            throw new NullPointerException("The Base64 value must not be null");
        }
        this.base64Value = base64Value;
    }

    public static Base64UrlValue fromBytes(byte[] bytes)
    {
        return new Base64UrlValue(Base64Codec.encode(bytes));
    }

    public byte[] toBytes()
    {
        return Base64Codec.decode(base64Value);
    }

    @Override
    public String toJsonString()
    {
        return "\"" + JsonUtils.escape(base64Value) + "\"";
    }

    @Override
    public boolean equals(Object that)
    {
        // Compares the encoded text, not the decoded bytes.
        return that instanceof Base64Value &&
               this.toString().equals(that.toString());
    }

    @Override
    public int hashCode()
    {
        return base64Value.hashCode();
    }

    @Override
    public String toString()
    {
        return base64Value;
    }
}
