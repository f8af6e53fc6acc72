/*
 * Encrypts byte arrays with AES in CBC mode and PKCS5 padding, keyed by the MD5 digest of a
 * passphrase. The constructor hashes the passphrase, gets the cipher and builds the key and IV
 * once. Each encrypt call then re-initialises that one shared cipher, and encryptBase64 returns
 * its output as Base64 text.
 */
package unnamed;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

	public static final String tag = "smsfwd";
	
	private Cipher cipher;
	private SecretKey key;
	private IvParameterSpec iv;
	
	private static String transformation = "AES/CBC/PKCS5Padding";
	private static String algorithm = "AES";
	private static byte[] ivBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private static String digestAlgorithm = "MD5";
	
	public AesEncryptor(String passphrase) {
				
		// MD5 gives a 16-byte digest, so the key is always 128-bit AES.
		byte[] keyBytes = hashKey(passphrase);
		try {
			cipher = Cipher.getInstance(transformation);
		} catch (NoSuchAlgorithmException e) {
		} catch (NoSuchPaddingException e) {
		}
		
		this.key =  new SecretKeySpec(keyBytes, algorithm);
		iv = new IvParameterSpec(ivBytes);
	}
	
	private byte[] hashKey(String passphrase) {
		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
			// getBytes() uses the platform default charset, so a passphrase yields the same key
			// only where it encodes to the same bytes.
			digest = md.digest(passphrase.getBytes());
		} catch (NoSuchAlgorithmException e) {
		}
		
		return digest;
	}
	
	public String encryptBase64(byte[] text) {
		return Base64.encodeToString(encrypt(text), Base64.DEFAULT);
	}
	
	public byte[] encrypt(byte[] text) {
		byte[] result = null;
		
		try {
			// Initialising on every call resets the cipher to the same key and IV before doFinal
			// runs.
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		} 
		catch (InvalidKeyException e) {
			return result;
		} 
		catch (InvalidAlgorithmParameterException e) {
			return result;
		}
		
		try {
			// PKCS5 padding rounds up to the next 16-byte block: a 5-byte input gives 16 bytes,
			// and a 16-byte input gives 32.
			result = cipher.doFinal(text);
		} catch (IllegalBlockSizeException e) {
		} catch (BadPaddingException e) {
		}

		return result;
	}
}
