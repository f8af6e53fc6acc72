/*
 * Supplies billing keys for the app: a fixed public key string and a salt chosen by billing store.
 */
package com.galdetix;

import com.ensolabs.robobilling.BillingStore;

import unnamed.BillingKeys;

class LicenseKeyProvider implements BillingKeys {
    final JBHApplication app;

    LicenseKeyProvider(JBHApplication app_) {
        app = app_;
    }

    @Override public String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    /**
     * The GOOGLE store gets the shared static array itself, and any other store gets the bytes of
     * the identity's id.
     */
    @Override public byte[] getSalt() {
        return (app.billingStore == BillingStore.GOOGLE)
            ? JBHApplication.salt
            : app.getIdentity().getId().getBytes();
    }
}
