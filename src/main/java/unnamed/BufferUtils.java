/*
 * Null-tolerant helpers that empty a StringBuffer, or set every byte of an array to zero in place.
 */
package unnamed;

import java.util.Arrays;

class BufferUtils
{
    public static void clearBuffer(StringBuffer buff)
    {
        if (buff != null)
        {
            buff.delete(0, buff.length());
        }
    }

    public static void clearBytes(byte[] byteBuffer)
    {
        if (byteBuffer != null)
            Arrays.fill(byteBuffer, (byte)0);
    }
}
