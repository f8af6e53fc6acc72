/*
 * Lifecycle of a JwtToken: built unsigned, then signed, then verified after a successful check.
 */
package unnamed;

public enum JwtState {

	UNSIGNED,
	SIGNED,
	VERIFIED,
}
