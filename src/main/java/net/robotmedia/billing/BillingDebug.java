/*
 * A single compile-time constant flag, set to false and read as BillingDebug.DEBUG.
 */
package net.robotmedia.billing;

public final class BillingDebug {
	public static final boolean DEBUG = false;
}
