/*
 * Holds no members, and the constructor throws so the class cannot be instantiated.
 */
package com.galrotro.android.utilities;

public final class MarketplaceUtils {
    private MarketplaceUtils() {
        throw new AssertionError("No instances");
    }
}
