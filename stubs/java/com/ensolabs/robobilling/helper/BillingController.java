// Stand-in for the RoboBilling library's billing controller and the market service behind it: it runs the project's
// request classes and answers them itself. Billing is supported, nothing is restored, and a purchase request ends
// unbought; only a test's own call (recordPurchaseForTest) records a purchase.
package com.ensolabs.robobilling.helper;

import android.content.Context;
import android.os.Bundle;

import net.robotmedia.billing.CheckBillingRequest;
import net.robotmedia.billing.IBillingController;
import net.robotmedia.billing.PurchaseRequest;
import net.robotmedia.billing.ResponseCode;
import net.robotmedia.billing.RestoreTransactionsRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BillingItem;
import unnamed.BillingLog;
import unnamed.Purchase;
import unnamed.PurchaseResult;
import unnamed.PurchaseState;

public class BillingController implements IBillingController {
    private static final String TAG = "BillingController";
    /**
     * The products known to the store, for the whole process, so a test may record a purchase
     * before or after a screen opens.
     */
    private static final Map<String, BillingItem> items = new LinkedHashMap<String, BillingItem>();
    /** The controller of the billing screen now open, if any. */
    private static BillingController attached;

    private final Context context;
    private final String publicKey;
    private RoboBillingFragmentActivity activity;
    private int startId;

    public BillingController(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    /**
     * Reports to the screen from now on, and checks billing and restores transactions for it.
     */
    void attach(RoboBillingFragmentActivity screen) {
        activity = screen;
        attached = this;
        new CheckBillingRequest(context, publicKey, ++startId).run(this);
        new RestoreTransactionsRequest(context, publicKey, ++startId).run(this);
    }

    void detach() {
        activity = null;
        if (attached == this) {
            attached = null;
        }
    }

    /**
     * The known products, a copy.
     */
    public List<BillingItem> a() {
        return new ArrayList<BillingItem>(items.values());
    }

    void a(String productId) {
        new PurchaseRequest(context, publicKey, ++startId, productId, null).run(this);
    }

    /**
     * The market's answer: a purchase request (REQUEST_PURCHASE, subscriptions too) is cancelled,
     * every other request is RESULT_OK.
     */
    @Override
    public Bundle sendBillingRequest(Bundle request) {
        ResponseCode code = "REQUEST_PURCHASE".equals(request.getString("BILLING_REQUEST"))
                ? ResponseCode.RESULT_USER_CANCELED
                : ResponseCode.RESULT_OK;
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", code.ordinal());
        return response;
    }

    @Override
    public void onBillingSupported(boolean supported) {
        if (activity != null) {
            activity.a(supported);
        }
    }

    @Override
    public void onSubscriptionSupported(boolean supported) {
        if (activity != null) {
            activity.b(supported);
        }
    }

    /**
     * Nothing was ever bought, so there is nothing to restore.
     */
    @Override
    public void onTransactionsRestored() {
        BillingLog.debug(TAG, "transactions restored");
    }

    /**
     * Nothing is recorded: the answer is never a purchase.
     */
    @Override
    public void onPurchaseResponse(String productId, ResponseCode responseCode) {
        BillingLog.debug(TAG, productId + ": " + responseCode);
    }

    /**
     * For tests only: marks the product PURCHASED and tells the open billing screen, if any.
     */
    public static void recordPurchaseForTest(String productId) {
        items.put(productId, new BillingItem(productId, PurchaseState.PURCHASED));
        if (attached != null && attached.activity != null) {
            attached.activity.a(new PurchaseResult(productId, new Purchase(productId, PurchaseState.PURCHASED)));
        }
    }

    /**
     * For tests only: forgets every product and the open screen.
     */
    public static void resetForTest() {
        items.clear();
        attached = null;
    }
}
