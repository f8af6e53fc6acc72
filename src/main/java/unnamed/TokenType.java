/*
 * Kinds of token; JWT is the only constant.
 */
package unnamed;

public enum TokenType
{
    JWT
}
