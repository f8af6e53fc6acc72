/*
 * Checks that JwtToken is built, serialized, parsed, signed with HMAC, RSA or EC keys and
 * verified, and that it enforces its state rules. unsigned builds a fresh HS256 token with fixed
 * claims, and tampered swaps in another claims part while keeping the header and signature, so
 * every verifier must reject the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JwtTokenTest {

    private static JwtToken unsigned() {
        JsonObject claims = new JsonObject();
        claims.put("uid", "user-1");
        // A fixed expiry, given in seconds.
        claims.put("exp", 1234L);
        return new JwtToken(new JwsHeader(JwsAlgorithm.HS256), new JwtClaims(claims));
    }

    /** The same token with its claims part replaced. */
    private static JwtToken tampered(JwtToken token) throws JwtException {
        // The serialized form is header.claims.signature; the dot is escaped because split takes a
        // regular expression.
        String[] parts = token.serialize().split("\\.");
        // The replacement claims {"uid":"admin"} are Base64url-encoded so the token still parses.
        return JwtToken.parse(parts[0] + "." + Base64UrlValue.fromString("{\"uid\":\"admin\"}") + "." + parts[2]);
    }

    @Test public void factoryTokenParsesBackWithItsClaims() throws Exception {
        JwtToken token = JwtToken.parse(JwtTokenFactory.createToken("user-1", "song"));
        // A parsed token is SIGNED; it becomes VERIFIED only once a key check succeeds.
        assertEquals(JwtState.SIGNED, token.getState());
        assertEquals(JwsAlgorithm.HS256, token.getHeader().getAlgorithm());
        JSONObject claims = new JSONObject(new Base64UrlValue(token.serialize().split("\\.")[1]).toUtf8String());
        assertEquals("user-1", claims.getString("uid"));
        // exp is in seconds and lies in the future.
        assertTrue(claims.getLong("exp") > System.currentTimeMillis() / 1000);
        // 43 characters is the unpadded Base64 length of 32 bytes.
        assertEquals(43, claims.getString("sub").length());
    }

    @Test public void hmacRsaAndEcSignaturesVerifyAndChangedTokensDoNot() throws Exception {
        byte[] secret = "a secret of thirty-two bytes!!!!".getBytes();
        JwtToken hmac = unsigned();
        hmac.sign(secret);
        assertTrue(JwtToken.parse(hmac.serialize()).verify(secret));
        assertFalse(tampered(hmac).verify(secret));

        KeyPairGenerator rsaGenerator = KeyPairGenerator.getInstance("RSA");
        rsaGenerator.initialize(2048);
        KeyPair rsa = rsaGenerator.generateKeyPair();
        JwtToken signedRsa = unsigned();
        signedRsa.sign((RSAPrivateKey) rsa.getPrivate());
        JwtToken parsed = JwtToken.parse(signedRsa.serialize());
        assertTrue(parsed.verify((RSAPublicKey) rsa.getPublic()));
        // A successful verify moves the parsed token to VERIFIED.
        assertEquals(JwtState.VERIFIED, parsed.getState());
        assertFalse(tampered(signedRsa).verify((RSAPublicKey) rsa.getPublic()));

        KeyPairGenerator ecGenerator = KeyPairGenerator.getInstance("EC");
        ecGenerator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair ec = ecGenerator.generateKeyPair();
        ECPublicKey point = (ECPublicKey) ec.getPublic();
        JwtToken signedEc = unsigned();
        // EC signing takes the private scalar, and verification takes the public point's x and y.
        signedEc.sign(((ECPrivateKey) ec.getPrivate()).getS());
        // 64 bytes means r and s of 32 bytes each for P-256, joined raw.
        assertEquals(64, signedEc.getSignature().toBytes().length);
        assertTrue(JwtToken.parse(signedEc.serialize()).verify(point.getW().getAffineX(), point.getW().getAffineY()));
        assertFalse(tampered(signedEc).verify(point.getW().getAffineX(), point.getW().getAffineY()));
    }

    @Test public void signsOnceAndVerifiesOnlyWhenSigned() throws Exception {
        byte[] secret = "key".getBytes();
        JwtToken token = unsigned();
        // An unsigned token can be neither verified nor serialized.
        assertThrows(IllegalStateException.class, () -> token.verify(secret));
        assertThrows(IllegalStateException.class, token::serialize);
        token.sign(secret);
        // A token can be signed only once.
        assertThrows(IllegalStateException.class, () -> token.sign(secret));
        // Two dot-separated parts instead of three fail to parse.
        assertThrows(JwtException.class, () -> JwtToken.parse("a.b"));
    }
}
