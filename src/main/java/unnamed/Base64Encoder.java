package unnamed;

/**
 * Encodes into buffer from pos, with the android.util.Base64 flags: NO_PADDING (1), NO_WRAP (2),
 * CRLF (4) and URL_SAFE (8). Wrapped output ends each line of 76 characters, and the last one,
 * with a line break.
 */
class Base64Encoder extends Coder {
	public static final int NO_PADDING = 1;
	public static final int NO_WRAP = 2;
	public static final int CRLF = 4;
	public static final int URL_SAFE = 8;
	private static final int LINE_LENGTH = 76;

	public final boolean pad;
	public final boolean breakLines;
	public final boolean useCrLf;
	private final boolean urlSafe;

	public Base64Encoder(int flags, byte[] output) {
		buffer = output;
		pad = (flags & NO_PADDING) == 0;
		breakLines = (flags & NO_WRAP) == 0;
		useCrLf = (flags & CRLF) != 0;
		urlSafe = (flags & URL_SAFE) != 0;
	}

	/**
	 * Encodes the whole input in one call, so finish is always taken as true.
	 */
	public boolean process(byte[] input, int offset, int len, boolean finish) {
		String encoded = new String(Base64Coder.encodeChars(input, offset, len));
		if (urlSafe) {
			encoded = encoded.replace('+', '-').replace('/', '_');
		}
		if (!pad) {
			encoded = encoded.replace("=", "");
		}
		for (int start = 0; start < encoded.length(); start += LINE_LENGTH) {
			String line = encoded.substring(start, Math.min(start + LINE_LENGTH, encoded.length()));
			for (char c : line.toCharArray()) {
				buffer[pos++] = (byte) c;
			}
			if (breakLines) {
				if (useCrLf) {
					buffer[pos++] = '\r';
				}
				buffer[pos++] = '\n';
			}
		}
		return true;
	}
}
