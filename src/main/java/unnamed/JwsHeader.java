/*
 * Holds a JWS header's required algorithm and optional type. parse decodes Base64URL JSON, reading
 * alg and, if present, typ by exact enum name. toBase64Url writes alg then typ, so a parsed header
 * round-trips to the same member set.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header of a JWS: its algorithm and, optionally, its type.
 */
public class JwsHeader implements JoseHeader
{
    private final JwsAlgorithm algorithm;
    private TokenType type;

    public JwsHeader(JwsAlgorithm algorithm)
    {
        if (algorithm == null)
            throw new NullPointerException("The algorithm must not be null");
        this.algorithm = algorithm;
    }

    @Override
    public JwsAlgorithm getAlgorithm()
    {
        return algorithm;
    }

    public void setType(TokenType type)
    {
        this.type = type;
    }

    public static JwsHeader parse(Base64UrlValue base64Url) throws HeaderParseException
    {
        try
        {
            JSONObject json = new JSONObject(base64Url.toUtf8String());
            // valueOf is case-sensitive, so "hs256" fails with IllegalArgumentException. A missing
            // alg throws JSONException.
            JwsHeader header = new JwsHeader(JwsAlgorithm.valueOf(json.getString("alg")));
            if (json.has("typ"))
                header.setType(TokenType.valueOf(json.getString("typ")));
            return header;
        }
        catch (JSONException | IllegalArgumentException e)
        {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new HeaderParseException(e.getMessage());
        }
    }

    public Base64UrlValue toBase64Url()
    {
        JsonObject json = new JsonObject();
        json.put("alg", algorithm.name());
        // typ is omitted entirely rather than written as null.
        if (type != null)
            json.put("typ", type.name());
        return Base64UrlValue.fromString(json.toJsonString());
    }
}
