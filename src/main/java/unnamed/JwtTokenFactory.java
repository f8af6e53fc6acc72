/*
 * Builds a short-lived JWT signed with HMAC SHA-256. The claims carry an issuer, an expiry in
 * epoch seconds, the user id and, when a subject is given, its SHA-256 hash in Base64URL form. The
 * signing key comes from a constant that is Base64-decoded, XORed with allowedTypes and hashed
 * with SHA-256 before signing. A missing algorithm, an encoding failure or a signing failure makes
 * createToken return null instead of a token.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JwtTokenFactory
{
    private static final String allowedTypes = "terms|song|songlist|genre|album|artist";

    public static String createToken(String userId, String subject)
    {
        /* We want to use a symmetric key authentication. */
        JwsHeader jwtHeader = new JwsHeader(JwsAlgorithm.HS256);
        jwtHeader.setType(TokenType.JWT);

        JsonObject claimsJson = new JsonObject();
        claimsJson.put("iss", "http://www.publisher.example/android/app");
        long now = System.currentTimeMillis() / 1000L;
        // Expiry is 600 seconds after now, e.g. a now of 1000 gives an exp of 1600.
        long expires = now + 10 * 60;
        claimsJson.put("exp", expires);
        claimsJson.put("uid", userId);
        // A null or empty subject leaves out the sub claim entirely.
        if (subject != null && subject.length() > 0)
        {
            byte[] result;
            try
            {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                result = digest.digest(subject.getBytes("UTF-8"));
                claimsJson.put("sub", Base64UrlValue.fromBytes(result).toString());
            }
            catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
            {
                return null;
            }
        }
        JwtClaims jwtPayload = new JwtClaims(claimsJson);
        JwtToken jwtToken = new JwtToken(jwtHeader, jwtPayload);
        try
        {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The SHA-256 digest of the decoded secret serves as the HMAC key.
            byte[] key = decryptString("R1QfBQoJQx8mUD4mWSINLiABNhQXERsgCTQzVFVAJ08rJSA6GhM=", allowedTypes).getBytes("UTF-8");
            byte[] hmacKey = digest.digest(key);
            jwtToken.sign(hmacKey);
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException | JoseSignatureException e1)
        {
     		return null;
       }
        return jwtToken.serialize();
    }

    private static byte[] decodeSecret(String secret)
    {
        byte[] binary = null;
        try
        {
            binary = Base64Decoder.decode(secret);
        }
        catch (Base64DecodeException e)
        {
            binary = null;
        }
        return binary;
    }

    private static byte[] xorBytes(byte[] a1, byte[] a2)
    {
        byte[] result = new byte[a1.length];
        for (int i = 0; i < a1.length; i++)
        {
            // The second array is reused in a cycle and the output keeps the length of a1; with a1
            // of length 5 and a2 of length 3, the a2 indices run 0,1,2,0,1.
            result[i] = (byte)(a1[i] ^ a2[i % a2.length]);
        }
        return result;
    }

    private static String decryptString(String secret, String base)
    {
        byte[] b64Secret = decodeSecret(secret);
        byte[] raw = xorBytes(b64Secret, base.getBytes());
        return new String(raw);
    }
}
