package unnamed;

import java.io.UnsupportedEncodingException;

public class Base64UrlValue implements JsonAware
{
    private String base64Url;
    private static final String CHARSET_NAME = "utf-8";

    public Base64UrlValue(String base64Url)
    {
        if (base64Url == null)
        {
            throw new NullPointerException("The Base64URL value must not be null");
        }
        this.base64Url = base64Url;
    }

    public static Base64UrlValue fromString(String string)
    {
        Base64UrlValue val = null;
        try
        {
            val = Base64UrlValue.fromBytes(string.getBytes(CHARSET_NAME));
        }
        catch (UnsupportedEncodingException e)
        {
            /*
             * CHARSET_NAME is a constant which has private scope and is assigned
             * an encoding supported by the VM, so this exception should never
             * be thrown.
             */
        }

        return val;
    }


    public static Base64UrlValue fromBytes(byte[] bytes)
    {
        return new Base64UrlValue(Base64Codec.encodeUrlSafe(bytes));
    }

    public byte[] toBytes()
    {
        return Base64Codec.decode(base64Url);
    }

    @Override
    public String toJsonString()
    {
        return "\"" + JsonUtils.escape(base64Url) + "\"";
    }

    public String toUtf8String()
    {
        String string = "";
        try
        {
            string = new String(toBytes(), CHARSET_NAME);
        }
        catch (UnsupportedEncodingException e)
        {
            /*
             * CHARSET_NAME is a constant which has private scope and is assigned
             * an encoding supported by the VM, so this exception should never
             * be thrown.
             */
        }

        return string;
    }

    @Override
    public boolean equals(Object that)
    {
        return that instanceof Base64UrlValue &&
         this.toString().equals(that.toString());
    }

    @Override
    public int hashCode()
    {
        return base64Url.hashCode();
    }

    @Override
    public String toString()
    {
        return base64Url;
    }
}
