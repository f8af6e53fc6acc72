/*
 * Asks whether subscriptions are supported, using the same request name as the plain billing
 * check. It differs by using version 2 and putting ITEM_TYPE "subs" in the bundle, and it reports
 * the inherited isSupported() value to onSubscriptionSupported.
 */
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

public class CheckSubscriptionRequest extends BillingRequest {
	public CheckSubscriptionRequest(Context context, String publicKey,
			int startId) {
		super(context, publicKey, startId);
	}

	@Override
	protected int getVersion() {
		return 2;
	}

	@Override
	protected void addExtras(Bundle bundle) {
		bundle.putString("ITEM_TYPE", "subs");
	}

	@Override
	protected void processResponse(Bundle response) {
		final boolean supported = isSupported();
		final IBillingController controller = (IBillingController) billingController;
		controller
				.onSubscriptionSupported(supported);
	}

	@Override
	public String getRequestName() {
		return "CHECK_BILLING_SUPPORTED";
	}
}
