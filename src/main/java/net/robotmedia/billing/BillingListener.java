/*
 * Callbacks a billing client implements to receive service connection, purchase intents, response
 * codes, purchase details, and billing or subscription support results.
 */
package net.robotmedia.billing;

import android.app.PendingIntent;

import unnamed.PurchaseInfo;

public interface BillingListener {
	public void onServiceConnected();
	
    public void onPurchaseIntent(String itemId, PendingIntent intent);

	public void onPurchaseResponseCode(String itemId, ResponseCode purchaseResponse);
	
	public void onPurchaseInfo(String itemId, PurchaseInfo purchaseInfo);
	
	public void onBillingSupported(boolean supported);
	
	public void onSubscriptionSupported(boolean supported);
}
