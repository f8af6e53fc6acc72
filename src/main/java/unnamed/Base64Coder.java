package unnamed;

public class Base64Coder {

    /**
     * Line separator for encoding. Not used when decoding.
     */
    private static final String lineSeparator =  System.getProperty("line.separator");

    /**
     * Mapping table from 6-bit nibbles to Base64 characters.
     */
    private static final char[] alphabet = new char[64];
    
    /**
     * Mapping table from Base64 characters to 6-bit nibbles.
     */
    private static final byte[] decodeTable = new byte[128];
    
    static {
        // Create the bit-wise equivalent of a base64 table
        int i=0;
        for( char ch='A'; ch<='Z'; ch++ ) alphabet[i++]=ch;
        for( char ch='a'; ch<='z'; ch++ ) alphabet[i++]=ch;
        for( char ch='0'; ch<='9'; ch++ ) alphabet[i++]=ch;
        alphabet[i++]='+';
        alphabet[i++]='/';

        
        // Create the equivalent decoding table with a character to 6bit index
        for( i=0; i<decodeTable.length; i++ )
            decodeTable[i] = (byte)-1;
        
        for( i=0; i<alphabet.length; i++ )
            decodeTable[alphabet[i]] = (byte)i;
    }

    private Base64Coder() { }
    
    /**
     * Encodes a string into Base64 format. No blanks or line breaks are inserted.
     *
     * @param s  A String to be encoded.
     * @return A String containing the Base64 encoded data.
     */
    public static String encodeString( String s )
    {
        return new String( encodeToChars( s.getBytes() ) );
    }

    /**
     * Encodes a byte array into Base64 format, split into lines of 76 characters,
     * each followed by the system line separator.
     *
     * @param in A byte array containing binary data.
     * @return   A String containing the Base64 encoded lines.
     */
    public static String encode( byte[] in )
    {
        return encodeChunked(in, 0, in.length, 76, lineSeparator);
    }
    
    /**
     * Encodes a byte array into Base64 format, appending the line separator after each line.
     * 
     * @param input the bytes to encode
     * @param offset the start position of the bytes to encode
     * @param length the length of the bytes to encode
     * @param lineLength the line length of the resulting string
     * @param lineSeparator the line separator to use
     * @return the encoded string
     */
    public static String encodeChunked(byte[] input, int offset, 
    			int length, int lineLength, String lineSeparator) {
        final int lineMax = lineLength * 3 / 4;
        if (lineMax <= 0) {
            throw new IllegalArgumentException();
        }

        int emittedSegments = (length + lineMax - 1) / lineMax;
        int encodedLength = (length + 2) / 3 * 4;
        int emittedLength = encodedLength + emittedSegments * lineSeparator.length();
        StringBuilder result = new StringBuilder(emittedLength);

        int position = 0;
        int part;

        while (position < length)  {
            part = Math.min(length - position, lineMax);
            result.append(encodeChars(input, offset + position, part));
            result.append(lineSeparator);
            position += part;
        }
        return result.toString();
    }
    

    public static byte[] decode(char[] chars) {
        return decodeChars(chars, 0, chars.length);
    }
    
    public static byte[] decodeChars(char[] input, int offset, int length) {
        if (length % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        while (length > 0) {
            if( input[offset + length - 1] != '=' ) break;
            length--;
        }
        int decodedLength = length*3/4;
        byte[] out = new byte[decodedLength];
        
        int end = offset+length;
        int outIndex=0;
        while( offset < end )  {
            char char0 = input[offset++];
            char char1 = input[offset++];

            char char2 = (offset < end) ?  input[offset++] : 'A';
            char char3 = (offset < end) ?  input[offset++] : 'A';

            if(char0 > 127 || char1 > 127 || char2 > 127 || char3 > 127)
                throw new IllegalArgumentException ("Illegal character in Base64 encoded data.");
                    
            byte bit0 = decodeTable[char0], 
                 bit1 = decodeTable[char1], 
                 bit2 = decodeTable[char2], 
                 bit3 = decodeTable[char3];
                    
            if((bit0 | bit1 | bit2 | bit3) < 0)
                throw new IllegalArgumentException ("Illegal character in Base64 encoded data.");
                
            int c = (bit2>>>2)|((bit1&0xf)<<4);
           
            int d = ((bit2&3)<<6)|(bit3);

            out[outIndex++]= (byte)((bit0<<2)|(bit1>>>4));
            if(outIndex < decodedLength )
                out[outIndex++]= (byte)c;

            if(outIndex < decodedLength )
                out[outIndex++]= (byte)d;
        }
        return out;
    }
    
    public static char[] encodeLength(byte[] input, int len) { 
        return encodeChars(input, 0, len);
    }
    
    
    public static char[] encodeChars(byte[] input, int offset, int length) {
        int unpaddedLength = (length*4+2)/3;
        int encodedLength = (length+2)/3*4;
        char[] chars = new char[encodedLength];

        int position = offset;
        int end = position+length;
        int outIndex=0;
        while( position < end ) {
            
            int inBit0 = 0xff & input[position++];
            
            int inBit1 = (position < end) ? 0xff & input[position++] : 0;
            int inBit2 = (position < end) ? 0xff & input[position++] : 0;

            int a=inBit0>>>2;
                
            int b=((inBit0&3)<<4)|(inBit1>>>4);

            int c=((inBit1&15)<<2)|(inBit2>>>6);

            int d=inBit2&63;
                
            chars[outIndex++]=alphabet[a];
            chars[outIndex++]=alphabet[b];

            chars[outIndex]=outIndex<unpaddedLength ? alphabet[c] : '=';
            outIndex++;

            chars[outIndex]=outIndex<unpaddedLength ? alphabet[d] : '=';
            outIndex++;

        }
        return chars;
    }
    
    public static String decodeString( String s )
    {
        return new String( decodeToBytes( s ) );
    }

    public static char[] encodeToChars( byte[] in )
    {
    	return encodeChars(in, 0, in.length);
    }

   /**
    * Decodes a string ignoring the whitespace characters
    * @param s the String of Base64 data to decode
    * @return A byte array containing binary data
    */
    public static byte[] decodeIgnoringWhitespace(String s) {
        char[] allChars = new char[s.length()];
        int pos = 0;
        for (int i = 0; i < s.length(); ++i) {
            char ch = s.charAt(i);
            switch(ch) {
                case ' ':
                case '\r':
                case '\n':
                case '\t':
                    break;
                default:
                    allChars[pos++] = ch;
            }
        }
        return decodeChars(allChars, 0, pos);
    }
    
    public static byte[] decodeToBytes( String s )
    {
        return decode( s.toCharArray() );
    }    
}
