/*
 * Encrypts a string with AES in ECB mode and no cipher padding, using a key built from a constant.
 * padToBlock first pads the text to a 16-byte multiple. The result is returned as Base64 or as a
 * String built from the raw bytes.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EcbEncryptor {
		
	final static String keyText = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";
	
	static String padToBlock(String msg) {
		String result =  msg;
		
		// Counts encoded bytes, not characters: 20 bytes leaves remainder 4, so 12 spaces are
		// added to reach 32.
		int remainder = msg.getBytes().length % 16;
		
		if (remainder != 0) {
			int padLen = 16 - remainder;
			
			for (int i = 0; i < padLen; i++)
				result = result + ' ';
		}
		return result;
	}
	
	public static String encrypt(String text, boolean base64) {
		String result = "";
		byte[] encryptedBytes = null;
		
		SecretKeySpec key = buildKey();

		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			encryptedBytes = cipher.doFinal(padToBlock(text).getBytes());			
		}
		catch (Exception ex) {
			throw new IllegalStateException("Encryption failed", ex);
		}
		
		if (base64)
			 result = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
		else 
			result =  new String(encryptedBytes);	
		
		return result;
	}
	
	private static SecretKeySpec buildKey(){
		SecretKeySpec secretKey = null;
		try {
			byte[] key = keyText.getBytes("UTF-8");
			secretKey = new SecretKeySpec(key, "AES");
		} catch (Exception e) {
		}
		return secretKey;
	}
}
