// Stand-in for the billing library's response codes (in the market's numbering: the ordinal is the code).
package net.robotmedia.billing;

public enum ResponseCode {
	RESULT_OK,
	RESULT_USER_CANCELED,
	RESULT_SERVICE_UNAVAILABLE,
	RESULT_BILLING_UNAVAILABLE,
	RESULT_ITEM_UNAVAILABLE,
	RESULT_DEVELOPER_ERROR,
	RESULT_ERROR;

	/**
	 * An unknown code reads as RESULT_ERROR.
	 */
	public static ResponseCode valueOf(int code) {
		final ResponseCode[] values = values();
		return (code >= 0 && code < values.length) ? values[code] : RESULT_ERROR;
	}
}
