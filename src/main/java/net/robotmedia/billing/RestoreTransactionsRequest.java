/*
 * A multi-response RESTORE_TRANSACTIONS request that tells the controller transactions were
 * restored once the response code is RESULT_OK.
 */
package net.robotmedia.billing;

import android.content.Context;

public class RestoreTransactionsRequest extends BillingRequest {
	public RestoreTransactionsRequest(Context context, String publicKey,
			int startId) {
		super(context, publicKey, startId);
	}

	@Override
	public void onResponseCode(final ResponseCode responseCode) {
		// The inherited handling runs first for every code; only RESULT_OK also notifies the
		// controller.
		super.onResponseCode(responseCode);
		if (responseCode == ResponseCode.RESULT_OK) {
			final IBillingController controller = (IBillingController) billingController;
			controller.onTransactionsRestored();
		}
	}

	@Override
	public String getRequestName() {
		return "RESTORE_TRANSACTIONS";
	}
	
	@Override
	public boolean isMultiResponse() {
		return true;
	}
}
