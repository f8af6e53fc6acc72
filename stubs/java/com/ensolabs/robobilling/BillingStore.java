// Stand-in for the RoboBilling library's list of app stores.
package com.ensolabs.robobilling;

public enum BillingStore {
    GOOGLE,
    AMAZON
}
