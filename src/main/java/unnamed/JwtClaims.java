package unnamed;

/**
 * A JWT claims set, kept as the Base64URL text of its JSON.
 */
public class JwtClaims
{
    private final Base64UrlValue base64Url;

    public JwtClaims(JsonObject json)
    {
        this.base64Url = Base64UrlValue.fromString(json.toJsonString());
    }

    public JwtClaims(Base64UrlValue base64Url)
    {
        this.base64Url = base64Url;
    }

    public Base64UrlValue toBase64Url()
    {
        return base64Url;
    }
}
