/*
 * A CONFIRM_NOTIFICATIONS request that sends the notification ids given at construction under the
 * NOTIFY_IDS extra.
 */
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

public class ConfirmNotificationsRequest extends BillingRequest {
	private static final String notifyIdsKey = "NOTIFY_IDS";
	private String[] notifyIds;

	public ConfirmNotificationsRequest(Context context, String publicKey,
			int startId, String[] notifyIds) {
		super(context, publicKey, startId);
		// The caller's array is stored by reference, so later changes to it appear in the bundle.
		this.notifyIds = notifyIds;
	}

	@Override
	protected void addExtras(Bundle bundle) {
		bundle.putStringArray(notifyIdsKey, notifyIds);
	}

	@Override
	public String getRequestName() {
		return "CONFIRM_NOTIFICATIONS";
	}
}
