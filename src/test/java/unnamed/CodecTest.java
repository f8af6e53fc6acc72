/*
 * Compares the app's Base64 encoders and value wrappers with java.util.Base64 over several input
 * lengths, then checks the two AES encryptors by decrypting their output with JDK ciphers. The
 * bytes helper supplies fixed data that is not all one value, and the chosen lengths cover the
 * empty input, every padding case and output that spans several lines.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodecTest {

    /**
     * Each byte is i*37+11 cut to 8 bits; for example i=7 gives 270, stored as 14.
     */
    private static byte[] bytes(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) data[i] = (byte) (i * 37 + 11);
        return data;
    }

    @Test public void base64ClassesMatchTheJdk() {
        // Lengths 1 to 3 leave remainders 1, 2 and 0 mod 3; 58 bytes give 80 characters, just past
        // one 76-character line, and 200 bytes span several lines.
        for (int length : new int[] {0, 1, 2, 3, 58, 200}) {
            byte[] data = bytes(length);
            String standard = Base64.getEncoder().encodeToString(data);
            String url = Base64.getUrlEncoder().withoutPadding().encodeToString(data);
            // Flags of 0 wrap lines at 76 characters and end each line with "\n", including the
            // last; the MIME encoder leaves out that final newline, so it is added here.
            String wrapped = Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(data) + (length > 0 ? "\n" : "");

            assertEquals(standard, new String(Base64Coder.encodeToChars(data)));
            assertArrayEquals(data, Base64Coder.decodeToBytes(standard));
            assertEquals(standard, AndroidBase64.encodeToString(data, Base64Encoder.NO_WRAP));
            assertEquals(url, AndroidBase64.encodeToString(data, Base64Encoder.NO_PADDING | Base64Encoder.URL_SAFE | Base64Encoder.NO_WRAP));
            assertEquals(wrapped, AndroidBase64.encodeToString(data, 0));
            assertEquals(standard, Base64Value.fromBytes(data).toString());
            assertArrayEquals(data, new Base64Value(standard).toBytes());
            assertEquals(url, Base64UrlValue.fromBytes(data).toString());
            assertArrayEquals(data, new Base64UrlValue(url).toBytes());
        }
        // "abc" is not a multiple of four characters long, and "*" is not in the alphabet.
        assertThrows(IllegalArgumentException.class, () -> Base64Coder.decodeToBytes("abc"));
        assertThrows(IllegalArgumentException.class, () -> Base64Coder.decodeToBytes("ab*d"));
    }

    @Test public void encryptorsOutputDecryptsWithTheJdkCipher() throws Exception {
        byte[] text = "the song remains the same".getBytes();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the 16-byte MD5 of the passphrase, used for AES-128 with an IV of zeros.
        byte[] key = MessageDigest.getInstance("MD5").digest("passphrase".getBytes());
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        AesEncryptor first = new AesEncryptor("passphrase");
        // A second encryptor is built before the first one encrypts, to check that the first keeps
        // its own key.
        new AesEncryptor("another passphrase");
        assertArrayEquals("each encryptor keeps its own key", text, aes.doFinal(first.encrypt(text)));

        Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding");
        // NoPadding decryption returns the plaintext along with whatever padding the encryptor
        // added.
        ecb.init(Cipher.DECRYPT_MODE, new SecretKeySpec(EcbEncryptor.keyText.getBytes("UTF-8"), "AES"));
        byte[] encrypted = android.util.Base64.decode(EcbEncryptor.encrypt("hello", true), android.util.Base64.DEFAULT);
        // "hello" comes back padded with spaces up to one 16-byte block.
        assertEquals("hello           ", new String(ecb.doFinal(encrypted)));
        byte[] accented = android.util.Base64.decode(EcbEncryptor.encrypt("caf\u00e9", true), android.util.Base64.DEFAULT);
        // trim removes the trailing padding spaces before the comparison.
        assertEquals("padded by bytes, not characters", new String("caf\u00e9".getBytes()), new String(ecb.doFinal(accented)).trim());
    }
}
