package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * The encoding half of android.util.Base64, steered by Base64Encoder's flags. Static helpers
 * only; the private constructor prevents instances.
 */
public class AndroidBase64 {
	private AndroidBase64() {
	}

	public static String encodeToString(byte[] input, int flags) {
		try {
			// The encoded output is pure ASCII, so reading it as US-ASCII loses nothing.
			return new String(encode(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			// US-ASCII is guaranteed to be available.
			throw new AssertionError(e);
		}
	}

	public static byte[] encode(byte[] input, int offset, int len, int flags) {
		Base64Encoder coder = new Base64Encoder(flags, null);

		// Compute the exact length of the array we will produce.
		int outputLen = len / 3 * 4;

		// Account for the tail of the data and the padding bytes, if any.
		if (coder.pad) {
			if (len % 3 > 0) {
				outputLen += 4;
			}
		} else {
			switch (len % 3) {
				case 0:
					break;
				case 1:
					// Without padding, 1 leftover byte yields 2 characters and 2 leftover bytes
					// yield 3.
					outputLen += 2;
					break;
				case 2:
					outputLen += 3;
					break;
			}
		}

		// Account for the newlines, if any.
		if (coder.breakLines && len > 0) {
			// One line break per 57 input bytes (76 output characters); for example, 58 bytes
			// gives 2 lines.
			int lines = (len - 1) / 57 + 1;
			outputLen += lines * (coder.useCrLf ? 2 : 1);
		}

		coder.buffer = new byte[outputLen];
		coder.process(input, offset, len, true);
		// The size computed above must equal what the encoder writes. This is only checked when
		// assertions are enabled.
		assert (coder.pos == outputLen);

		return coder.buffer;
	}

	public static byte[] encode(byte[] input, int flags) {
		return encode(input, 0, input.length, flags);
	}


}
