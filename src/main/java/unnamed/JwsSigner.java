/*
 * Static JWS signing and verification chosen by key type. A byte[] key means HMAC-SHA256, RSA keys
 * mean SHA256withRSA, and BigInteger values mean ECDSA on P-256. The JCA's DER signatures are
 * converted to and from the 64-byte R || S form. HMAC and RSA errors become
 * JoseSignatureException. EC signing errors become IllegalStateException, and EC verification
 * errors give false.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * JWS signatures with SHA-256: HMAC for byte[] keys (HS256), RSA PKCS#1 v1.5 (RS256), and ECDSA on
 * P-256 (ES256) whose signature is the 64-byte R || S of the JWS format.
 */
public class JwsSigner
{
    /**
     * Byte width of each of R and S on P-256, making an ES256 signature 64 bytes.
     */
    private static final int EC_PART = 32;

    public static Base64UrlValue sign(JoseHeader header, byte[] signingInput, byte[] secretKey) throws JoseSignatureException
    {
        try
        {
            return Base64UrlValue.fromBytes(hmac(signingInput, secretKey));
        }
        catch (GeneralSecurityException e)
        {
            throw new JoseSignatureException("HMAC signing failed", e);
        }
    }

    public static boolean verify(JoseHeader header, byte[] signingInput, Base64UrlValue signature, byte[] secretKey) throws JoseSignatureException
    {
        try
        {
            // Compares entire arrays, so a signature of a different length from the 32-byte MAC
            // gives false.
            return MessageDigest.isEqual(hmac(signingInput, secretKey), signature.toBytes());
        }
        catch (GeneralSecurityException e)
        {
            throw new JoseSignatureException("HMAC verification failed", e);
        }
    }

    public static Base64UrlValue sign(JoseHeader header, byte[] signingInput, RSAPrivateKey privateKey) throws JoseSignatureException
    {
        try
        {
            return Base64UrlValue.fromBytes(sign("SHA256withRSA", privateKey, signingInput));
        }
        catch (GeneralSecurityException e)
        {
            throw new JoseSignatureException("RSA signing failed", e);
        }
    }

    public static boolean verify(JoseHeader header, byte[] signingInput, Base64UrlValue signature, RSAPublicKey publicKey) throws JoseSignatureException
    {
        try
        {
            return verify("SHA256withRSA", publicKey, signingInput, signature.toBytes());
        }
        catch (GeneralSecurityException e)
        {
            throw new JoseSignatureException("RSA verification failed", e);
        }
    }

    /**
     * Signs with the P-256 private key given as its scalar.
     */
    public static Base64UrlValue sign(JoseHeader header, byte[] signingInput, BigInteger privateKey)
    {
        try
        {
            // The scalar plus the curve parameters from p256 form the private key.
            PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(privateKey, p256()));
            // Signature returns DER SEQUENCE { r, s }, which derToConcat flattens to 64 bytes.
            return Base64UrlValue.fromBytes(derToConcat(sign("SHA256withECDSA", key, signingInput)));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException("EC signing failed", e);
        }
    }

    /**
     * Verifies with the P-256 public key given as its point's coordinates; false for any bad
     * signature.
     */
    public static boolean verify(JoseHeader header, byte[] signingInput, Base64UrlValue signature, BigInteger x, BigInteger y)
    {
        byte[] concat = signature.toBytes();
        // Rejecting other lengths here guarantees concatToDer gets two full 32-byte halves.
        if (concat.length != 2 * EC_PART)
            return false;
        try
        {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), p256()));
            return verify("SHA256withECDSA", key, signingInput, concatToDer(concat));
        }
        catch (GeneralSecurityException e)
        {
            // Covers an invalid point as well as malformed-signature exceptions from the verifier.
            return false;
        }
    }

    private static byte[] hmac(byte[] input, byte[] key) throws GeneralSecurityException
    {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(input);
    }

    private static byte[] sign(String algorithm, PrivateKey key, byte[] input) throws GeneralSecurityException
    {
        Signature signer = Signature.getInstance(algorithm);
        signer.initSign(key);
        signer.update(input);
        return signer.sign();
    }

    private static boolean verify(String algorithm, PublicKey key, byte[] input, byte[] signature) throws GeneralSecurityException
    {
        Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(key);
        verifier.update(input);
        return verifier.verify(signature);
    }

    private static ECParameterSpec p256() throws GeneralSecurityException
    {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        // The parameters are looked up by curve name on every call, not cached.
        parameters.init(new ECGenParameterSpec("secp256r1"));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** DER SEQUENCE { INTEGER r, INTEGER s } to the fixed-width R || S. */
    private static byte[] derToConcat(byte[] der)
    {
        // Byte 1 is the SEQUENCE length. A set high bit is read as the one-byte long form 0x81 n,
        // so the first INTEGER tag sits at 3 instead of 2. For example, 30 45 gives 2 and 30 81 88
        // gives 3.
        int offset = (der[1] & 0x80) != 0 ? 3 : 2;
        // der[offset] is the 0x02 tag and der[offset + 1] is r's length, such as 33 when a 0x00
        // sign byte leads.
        int rLength = der[offset + 1];
        // Signum 1 reads the bytes as unsigned, so a leading 0x00 sign byte does not change the
        // value.
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(der, offset + 2, offset + 2 + rLength));
        // Skips r's tag, length byte and content to land on s's 0x02 tag.
        offset += 2 + rLength;
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(der, offset + 2, offset + 2 + der[offset + 1]));
        byte[] concat = new byte[2 * EC_PART];
        // Each value is right-aligned in its 32-byte half; the array's zeros pad shorter values.
        putUnsigned(r, concat, 0);
        putUnsigned(s, concat, EC_PART);
        return concat;
    }

    private static void putUnsigned(BigInteger value, byte[] out, int at)
    {
        byte[] bytes = value.toByteArray();
        // toByteArray can give 33 bytes with a leading 0x00, which skip drops. A value with 31
        // significant bytes gives 31 bytes and lands at out[at + 1].
        int skip = bytes.length > EC_PART ? bytes.length - EC_PART : 0;
        System.arraycopy(bytes, skip, out, at + EC_PART - (bytes.length - skip), bytes.length - skip);
    }

    private static byte[] concatToDer(byte[] concat)
    {
        // toByteArray adds a 0x00 when the top bit is set, keeping the DER INTEGER positive, and
        // trims leading zeros. A half starting 0x80 becomes 33 bytes.
        byte[] r = new BigInteger(1, Arrays.copyOfRange(concat, 0, EC_PART)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(concat, EC_PART, 2 * EC_PART)).toByteArray();
        // Two tags and two length bytes plus the contents. At most 4 + 33 + 33 = 70, so one
        // short-form length byte suffices.
        int length = 4 + r.length + s.length;
        // Two more bytes for the SEQUENCE tag 0x30 and its length.
        byte[] der = new byte[length + 2];
        der[0] = 0x30;
        der[1] = (byte) length;
        der[2] = 0x02;
        der[3] = (byte) r.length;
        System.arraycopy(r, 0, der, 4, r.length);
        der[4 + r.length] = 0x02;
        der[5 + r.length] = (byte) s.length;
        System.arraycopy(s, 0, der, 6 + r.length, s.length);
        return der;
    }
}
