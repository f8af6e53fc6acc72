/*
 * A GET_PURCHASE_INFORMATION request that carries the given notification ids under NOTIFY_IDS,
 * built like ConfirmNotificationsRequest but flagged as multi-response.
 */
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

public class GetPurchaseInformationRequest extends BillingRequest {
	private static final String notifyIdsKey = "NOTIFY_IDS";
	private String[] notifyIds;

	public GetPurchaseInformationRequest(Context context, String publicKey,
			int startId, String[] notifyIds) {
		super(context, publicKey, startId);
		this.notifyIds = notifyIds;
	}

	@Override
	protected void addExtras(Bundle bundle) {
		bundle.putStringArray(notifyIdsKey, notifyIds);
	}

	@Override
	public String getRequestName() {
		return "GET_PURCHASE_INFORMATION";
	}

	/**
	 * Returns true, marking that this request may receive more than one response.
	 */
	@Override
	public boolean isMultiResponse() {
		return true;
	}
}
