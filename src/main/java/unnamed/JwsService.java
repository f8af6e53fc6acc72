package unnamed;

/**
 * Signs and verifies JWS signing input with keys it holds itself.
 */
public interface JwsService
{
    Base64UrlValue sign(JoseHeader header, byte[] signingInput);

    boolean verify(JoseHeader header, byte[] signingInput, Base64UrlValue signature);
}
