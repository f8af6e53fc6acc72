/*
 * Holds a single compile-time constant flag, DEBUG, fixed at false.
 */
package com.galdetix;

public final class FeatureFlags {

    public static final boolean DEBUG = false;

}
