// Stand-in for the billing library's controller interface: what the request classes report to, and the service they are sent through.
package net.robotmedia.billing;

import android.os.Bundle;

public interface IBillingController {
	/**
	 * Answers a request bundle with a response bundle holding at least RESPONSE_CODE.
	 */
	Bundle sendBillingRequest(Bundle request);

	void onBillingSupported(boolean supported);

	void onSubscriptionSupported(boolean supported);

	void onTransactionsRestored();

	void onPurchaseResponse(String productId, ResponseCode responseCode);
}
