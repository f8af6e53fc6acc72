/*
 * A CHECK_BILLING_SUPPORTED request that, on response, reads the inherited isSupported() value and
 * passes it to the controller's onBillingSupported.
 */
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

public class CheckBillingRequest extends BillingRequest {
	public CheckBillingRequest(Context context, String publicKey, int startId) {
		super(context, publicKey, startId);
	}

	@Override
	protected void processResponse(Bundle response) {
		// The Bundle argument is not read here; the support status comes from inherited state.
		final boolean supported = isSupported();
		final IBillingController controller = (IBillingController) billingController;
		controller.onBillingSupported(supported);
	}

	@Override
	public String getRequestName() {
		return "CHECK_BILLING_SUPPORTED";
	}
}
