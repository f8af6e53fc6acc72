// Stand-in for the billing library's result code that unnamed.BillingResult carries.
package net.robotmedia.billing;

public enum h {
	OK,
	CANCELED,
	ERROR
}
