// Stand-in for the billing library's request base, which the project's request classes extend.
package net.robotmedia.billing;

import android.content.Context;
import android.os.Bundle;

/**
 * run() builds the request bundle (BILLING_REQUEST, API_VERSION, PACKAGE_NAME, then the
 * subclass's extras), sends it through the controller, then hands the answer to onResponseCode and
 * processResponse, in that order.
 */
public abstract class BillingRequest {
	protected IBillingController billingController;
	private final Context context;
	private boolean success;

	/**
	 * The stand-in checks no signatures and runs no service, so the key and start id are not kept.
	 */
	public BillingRequest(Context context, String publicKey, int startId) {
		this.context = context;
	}

	public abstract String getRequestName();

	protected int getVersion() {
		return 1;
	}

	protected void addExtras(Bundle bundle) {
	}

	protected void processResponse(Bundle response) {
	}

	/**
	 * True once the answer was RESULT_OK.
	 */
	public boolean isSupported() {
		return success;
	}

	public void onResponseCode(ResponseCode responseCode) {
		success = responseCode == ResponseCode.RESULT_OK;
	}

	public boolean isMultiResponse() {
		return false;
	}

	public void run(IBillingController controller) {
		billingController = controller;
		final Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", getRequestName());
		request.putInt("API_VERSION", getVersion());
		request.putString("PACKAGE_NAME", context.getPackageName());
		addExtras(request);
		final Bundle response = controller.sendBillingRequest(request);
		onResponseCode(ResponseCode.valueOf(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal())));
		processResponse(response);
	}
}
