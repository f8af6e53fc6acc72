/*
 * Checks that each billing request type fills the bundle it sends with the right request name, API
 * version, package name and item fields, and that its outcome reaches the controller's callbacks.
 * setUp first calls resetForTest, then builds a controller subclass that records every sent bundle
 * and turns every callback into a short string in call order. The run helper executes one request,
 * checks the fields every request carries and hands back the bundle for the test's own checks.
 */
package net.robotmedia.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ensolabs.robobilling.helper.BillingController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The request classes build their bundles and report to the controller through the billing
 * stand-in, which supports billing and answers every purchase unbought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingRequestsTest {
    /**
     * Sent bundles in order; run reads only the last one.
     */
    private final List<Bundle> sent = new ArrayList<Bundle>();
    /**
     * Callback reports such as "billing true"; tests compare the whole list, so both order and
     * count matter.
     */
    private final List<String> reports = new ArrayList<String>();
    private Context context;
    private BillingController controller;

    @Before
    public void setUp() {
        BillingController.resetForTest();
        context = RuntimeEnvironment.getApplication();
        controller = new BillingController(context, "key") {
            @Override public Bundle sendBillingRequest(Bundle request) {
                sent.add(request);
                // Passing the request on to super keeps the normal response path, so the callbacks
                // below still fire.
                return super.sendBillingRequest(request);
            }
            @Override public void onBillingSupported(boolean supported) { reports.add("billing " + supported); }
            @Override public void onSubscriptionSupported(boolean supported) { reports.add("subs " + supported); }
            @Override public void onTransactionsRestored() { reports.add("restored"); }
            @Override public void onPurchaseResponse(String productId, ResponseCode code) {
                reports.add(productId + " " + code);
                // Calling super keeps the controller's own handling after the report is recorded.
                super.onPurchaseResponse(productId, code);
            }
        };
    }

    /**
     * Returns the last bundle sent, after asserting the request name, the expected API_VERSION and
     * the package name; one-time requests here expect version 1 and subscription requests version
     * 2.
     */
    private Bundle run(BillingRequest request, String name, int version) {
        request.run(controller);
        Bundle bundle = sent.get(sent.size() - 1);
        assertEquals(name, bundle.getString("BILLING_REQUEST"));
        assertEquals(version, bundle.getInt("API_VERSION"));
        assertEquals(context.getPackageName(), bundle.getString("PACKAGE_NAME"));
        return bundle;
    }

    @Test
    public void checksAreSupported() {
        CheckBillingRequest billing = new CheckBillingRequest(context, "key", 1);
        // A plain billing check sends no ITEM_TYPE, while the subscription check sends "subs" at
        // version 2.
        assertNull(run(billing, "CHECK_BILLING_SUPPORTED", 1).getString("ITEM_TYPE"));
        assertTrue(billing.isSupported());
        CheckSubscriptionRequest subs = new CheckSubscriptionRequest(context, "key", 2);
        assertEquals("subs", run(subs, "CHECK_BILLING_SUPPORTED", 2).getString("ITEM_TYPE"));
        // Each check reports exactly once, in the order the checks ran.
        assertEquals("[billing true, subs true]", reports.toString());
    }

    @Test
    public void purchasesEndUnbought() {
        Bundle purchase = run(new PurchaseRequest(context, "key", 3, "all_genres_unlocked5", "note"),
                "REQUEST_PURCHASE", 1);
        assertEquals("all_genres_unlocked5", purchase.getString("ITEM_ID"));
        assertEquals("note", purchase.getString("DEVELOPER_PAYLOAD"));
        Bundle subs = run(new RequestSubscriptionRequest(context, "key", 4, "monthly", null),
                "REQUEST_PURCHASE", 2);
        assertEquals("monthly", subs.getString("ITEM_ID"));
        assertEquals("subs", subs.getString("ITEM_TYPE"));
        // A null payload leaves the key out entirely rather than storing it as null.
        assertFalse(subs.containsKey("DEVELOPER_PAYLOAD"));
        assertEquals("[all_genres_unlocked5 RESULT_USER_CANCELED, monthly RESULT_USER_CANCELED]",
                reports.toString());
        assertTrue(controller.a().isEmpty());
    }

    @Test
    public void restoreAndNotifications() {
        RestoreTransactionsRequest restore = new RestoreTransactionsRequest(context, "key", 5);
        run(restore, "RESTORE_TRANSACTIONS", 1);
        // Restore and purchase-information requests are multi-response; a billing check is not.
        assertTrue(restore.isMultiResponse());
        String[] ids = {"n1", "n2"};
        // Both the confirm and the information request carry the given ids under NOTIFY_IDS.
        assertArrayEquals(ids, run(new ConfirmNotificationsRequest(context, "key", 6, ids),
                "CONFIRM_NOTIFICATIONS", 1).getStringArray("NOTIFY_IDS"));
        GetPurchaseInformationRequest info = new GetPurchaseInformationRequest(context, "key", 7, ids);
        assertArrayEquals(ids, run(info, "GET_PURCHASE_INFORMATION", 1).getStringArray("NOTIFY_IDS"));
        assertTrue(info.isMultiResponse());
        assertFalse(new CheckBillingRequest(context, "key", 8).isMultiResponse());
        // Of the three requests only the restore reports through a callback.
        assertEquals("[restored]", reports.toString());
        assertTrue(controller.a().isEmpty());
    }
}
