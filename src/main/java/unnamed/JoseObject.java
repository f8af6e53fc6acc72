package unnamed;

/**
 * A JOSE object in compact serialization: Base64URL parts separated by dots.
 */
public abstract class JoseObject
{
    protected JwtClaims claims;

    public static Base64UrlValue[] split(String serialized)
    {
        String[] parts = serialized.split("\\.", -1);
        Base64UrlValue[] values = new Base64UrlValue[parts.length];
        for (int i = 0; i < parts.length; i++)
            values[i] = new Base64UrlValue(parts[i]);
        return values;
    }
}
