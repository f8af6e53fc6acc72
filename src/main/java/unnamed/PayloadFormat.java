/*
 * Lists four payload forms: JSON, plain string, raw byte array and Base64URL text.
 */
package unnamed;

public enum PayloadFormat
{
    JSON, STRING, BYTE_ARRAY, BASE64URL
}
