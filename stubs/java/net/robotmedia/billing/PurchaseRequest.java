// Stand-in for the billing library's purchase request, which RequestSubscriptionRequest extends.
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

/**
 * Unlike the library's purchase request, this stub never reads the purchase intent from the
 * response or starts it.
 */
public class PurchaseRequest extends BillingRequest {
	private final String productId;
	private final String payload;

	public PurchaseRequest(Context context, String publicKey, int startId,
			String productId, String payload) {
		super(context, publicKey, startId);
		this.productId = productId;
		this.payload = payload;
	}

	@Override
	protected void addExtras(Bundle bundle) {
		bundle.putString("ITEM_ID", productId);
		if (payload != null) {
			bundle.putString("DEVELOPER_PAYLOAD", payload);
		}
	}

	@Override
	public void onResponseCode(ResponseCode responseCode) {
		super.onResponseCode(responseCode);
		billingController.onPurchaseResponse(productId, responseCode);
	}

	@Override
	public String getRequestName() {
		return "REQUEST_PURCHASE";
	}
}
