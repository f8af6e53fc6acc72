/*
 * Holds attribute resource ids, but declares no constants at all.
 */
package com.galdetix;

public final class AttrResources {
}
