package unnamed;

/**
 * Shared output state for encoders: buffer is filled in place and pos is the next write index.
 */
abstract class Coder {
	public byte[] buffer;
	// The next available slot in the byte array.
	public int pos;
}
