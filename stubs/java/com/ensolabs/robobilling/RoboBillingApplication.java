// Stand-in for the RoboBilling library's application base: the app supplies its keys, the library an install identity.
package com.ensolabs.robobilling;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

import unnamed.BillingKeys;

public abstract class RoboBillingApplication extends Application {

    public abstract BillingKeys getLicensePolicy();

    /**
     * Made on the first call and kept, so it stays the same for this install.
     */
    public Identity getIdentity() {
        SharedPreferences prefs = getSharedPreferences("robobilling", MODE_PRIVATE);
        String id = prefs.getString("identity", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("identity", id).commit();
        }
        return new Identity(id);
    }

    public static class Identity {
        private final String id;

        Identity(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
