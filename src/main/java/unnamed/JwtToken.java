/*
 * Represents a JSON Web Token and tracks it through UNSIGNED, SIGNED and VERIFIED states. A token
 * either comes from three Base64URL parts, arriving as SIGNED, or from a header and claims set,
 * starting UNSIGNED. Both paths compute the signing input once at construction; the sign overloads
 * pass it with the header to a JwsService or JwsSigner and store the signature, and the verify
 * overloads check the stored signature against it. serialize needs a signature, so it works only
 * after signing or parsing.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class JwtToken extends JoseObject {
	private byte[] signingInput;
	private JwsHeader header;
	private Base64UrlValue signature;
	private JwtState state;

	/**
	 * The header is parsed before the claims are read, so a bad header fails first, and a null
	 * signature is reported only after both are processed. The token is marked SIGNED without
	 * checking its signature.
	 */
	public JwtToken(Base64UrlValue base64UrlHeader, Base64UrlValue base64UrlClaims, Base64UrlValue signature) throws JwtException {
		if (base64UrlHeader == null)
			throw new NullPointerException("The first part must not be null");

		try {
			this.header = JwsHeader.parse(base64UrlHeader);
		} catch (HeaderParseException e) {
			throw new JwtException("Invalid or unsupported JWS header: " + e.getMessage(), e);
		}

		if (base64UrlClaims == null)
			throw new NullPointerException("The second part must not be null");

		this.claims = new JwtClaims(base64UrlClaims);

		// The signing input is the header and claims encodings joined by a dot as UTF-8 bytes:
		// parts "A" and "B" give the bytes of "A.B".
		buildSigningInput(base64UrlHeader, base64UrlClaims);

		if (signature == null)
			throw new NullPointerException("The third part must not be null");
		this.signature = signature;
		this.state = JwtState.SIGNED;
	}

	/**
	 * Builds a token to be signed; the signing input comes from the header's and claims' own
	 * Base64URL encodings, and no signature exists until a sign call.
	 */
	public JwtToken(JwsHeader header, JwtClaims claims) {
		if (header == null)
			throw new NullPointerException("The JWS header must not be null");
		this.header = header;
		if (claims == null)
			throw new NullPointerException("The claims set must not be null");
		this.claims = claims;
		this.buildSigningInput(this.header.toBase64Url(), this.claims.toBase64Url());
		this.signature = null;
		this.state = JwtState.UNSIGNED;
	}

	public static JwtToken parse(String serializedToken) throws JwtException {
		Base64UrlValue[] parts = JoseObject.split(serializedToken);
		// Any count other than three parts is rejected with JwtException.
		if (parts.length != 3)
			throw new JwtException("Unexpected number of Base64URL parts, must be three");
		return new JwtToken(parts[0], parts[1], parts[2]);
	}

	private void buildSigningInput(Base64UrlValue base64UrlHeader, Base64UrlValue base64UrlClaims) {
		StringBuilder sb = new StringBuilder(base64UrlHeader.toString()).append('.').append(base64UrlClaims.toString());
		try {
			this.signingInput = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
	}

	/**
	 * Signing is allowed once: a second sign call, or signing a parsed token, throws
	 * IllegalStateException.
	 */
	private void requireUnsigned() {
		if (this.state != JwtState.UNSIGNED)
			throw new IllegalStateException("The JWT must be in an unsigned state");
	}

	/**
	 * Verification is allowed on SIGNED tokens and may be repeated on VERIFIED ones.
	 */
	private void requireSigned() {
		if (this.state != JwtState.SIGNED && this.state != JwtState.VERIFIED)
			throw new IllegalStateException("The JWT must be in a signed or verified state");
	}

	public JoseHeader getHeader() {
		return this.header;
	}

	/**
	 * The state moves to SIGNED only after the signer returns, so an exception from it leaves the
	 * token UNSIGNED.
	 */
	public void sign(JwsService jwsService) {
		if (jwsService == null)
			throw new NullPointerException("The JWS service must not be null");
		this.requireUnsigned();
		this.signature = jwsService.sign(this.getHeader(), this.getSigningInput());
		this.state = JwtState.SIGNED;
	}

	/**
	 * The key kind picks the JwsSigner overload: a BigInteger here, an RSA private key or a secret
	 * byte array below.
	 */
	public void sign(BigInteger privateKey) {
		this.requireUnsigned();
		this.signature = JwsSigner.sign(this.getHeader(), this.getSigningInput(), privateKey);
		this.state = JwtState.SIGNED;
	}

	public void sign(RSAPrivateKey privateKey) throws JoseSignatureException {
		this.requireUnsigned();
		this.signature = JwsSigner.sign(this.getHeader(), this.getSigningInput(), privateKey);
		this.state = JwtState.SIGNED;
	}

	public void sign(byte[] secretKey) throws JoseSignatureException {
		this.requireUnsigned();
		this.signature = JwsSigner.sign(this.getHeader(), this.getSigningInput(), secretKey);
		this.state = JwtState.SIGNED;
	}

	/**
	 * A false result leaves the state unchanged, so a SIGNED token stays SIGNED and a VERIFIED one
	 * stays VERIFIED after a later failed check.
	 */
	public boolean verify(BigInteger x, BigInteger y) {
		this.requireSigned();
		boolean ok = JwsSigner.verify(this.getHeader(), this.getSigningInput(), this.getSignature(), x, y);
		if (ok)
			this.state = JwtState.VERIFIED;
		return ok;
	}

	public boolean verify(RSAPublicKey publicKey) throws JoseSignatureException {
		this.requireSigned();
		boolean ok = JwsSigner.verify(this.getHeader(), this.getSigningInput(), this.getSignature(), publicKey);
		if (ok)
			this.state = JwtState.VERIFIED;
		return ok;
	}

	public boolean verify(JwsService jwsService) {
		// The null check comes before the state check, so a null service throws
		// NullPointerException even on an unsigned token.
		if (jwsService == null)
			throw new NullPointerException("The JWS service must not be null");
		this.requireSigned();
		boolean ok = jwsService.verify(this.getHeader(), this.getSigningInput(), this.getSignature());
		if (ok)
			this.state = JwtState.VERIFIED;
		return ok;
	}

	public boolean verify(byte[] secretKey) throws JoseSignatureException {
		this.requireSigned();
		boolean ok = JwsSigner.verify(this.getHeader(), this.getSigningInput(), this.getSignature(), secretKey);
		if (ok)
			this.state = JwtState.VERIFIED;
		return ok;
	}

	/**
	 * Returns the stored array itself, so changes by a caller alter what later sign and verify
	 * calls use.
	 */
	public byte[] getSigningInput() {
		return this.signingInput;
	}

	public Base64UrlValue getSignature() {
		return this.signature;
	}

	public JwtState getState() {
		return this.state;
	}

	public String serialize() {
		if (this.state != JwtState.SIGNED && this.state != JwtState.VERIFIED)
			throw new IllegalStateException("The JWT must be in a signed or verified state");
		// Builds the compact form from header.toBase64Url and claims.toBase64Url plus the
		// signature, joined by dots, rather than from the stored signing input.
		return new StringBuilder(this.header.toBase64Url().toString()).append('.').append(this.claims.toBase64Url().toString()).append('.').append(this.signature.toString()).toString();
	}

}
