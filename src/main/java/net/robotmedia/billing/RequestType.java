/*
 * The kinds of billing request; the two marked entries are the multi-response ones.
 */
package net.robotmedia.billing;

enum RequestType {
	CHECK_BILLING_SUPPORTED,
	CHECK_SUBSCRIPTION_SUPPORTED,
	CONFIRM_NOTIFICATIONS,
	GET_PURCHASE_INFORMATION, //Multiresponse
	REQUEST_PURCHASE,
	REQUEST_SUBSCRIPTION,
	RESTORE_TRANSACTIONS, //Multiresponse
}
