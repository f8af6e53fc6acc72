/*
 * A purchase request for a subscription that reuses the parent's product id, payload and extras,
 * then switches to version 2 and adds ITEM_TYPE "subs".
 */
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

public class RequestSubscriptionRequest extends PurchaseRequest {
	public RequestSubscriptionRequest(Context context, String publicKey,
			int startId, String productId, String payload) {
		super(context, publicKey, startId, productId, payload);
	}

	@Override
	protected int getVersion() {
		return 2;
	}

	@Override
	protected void addExtras(Bundle bundle) {
		super.addExtras(bundle);
		bundle.putString("ITEM_TYPE", "subs");
	}
}
