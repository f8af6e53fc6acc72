// Stand-in for the RoboBilling library's billing screen base: its controller is the stand-in BillingController.
package com.ensolabs.robobilling.helper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ensolabs.robobilling.RoboBillingApplication;

import unnamed.PurchaseResult;

public abstract class RoboBillingFragmentActivity extends FragmentActivity {
    protected BillingController billingController;

    /**
     * The controller is in place, and has checked billing and restored transactions, when this
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoboBillingApplication app = (RoboBillingApplication) getApplication();
        billingController = new BillingController(this, app.getLicensePolicy().getPublicKey());
        billingController.attach(this);
    }

    @Override
    protected void onDestroy() {
        billingController.detach();
        super.onDestroy();
    }

    /**
     * Asks for a purchase of the product.
     */
    public void a(String productId) {
        billingController.a(productId);
    }

    /** A product's purchase state changed. */
    public abstract void a(PurchaseResult result);

    public abstract void a(boolean billingSupported);

    public abstract void b(boolean subscriptionsSupported);
}
