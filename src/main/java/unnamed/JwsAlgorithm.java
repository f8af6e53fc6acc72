package unnamed;

/**
 * JWS algorithms: an HMAC key, an RSA key or an EC P-256 key, each with SHA-256.
 */
public enum JwsAlgorithm
{
    HS256, RS256, ES256
}
