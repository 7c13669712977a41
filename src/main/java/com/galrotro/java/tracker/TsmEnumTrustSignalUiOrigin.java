/*
 * Four origin values bound to serialized strings; toString returns the string, so LISTING_DETAIL
 * is written as "listing_detail".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTrustSignalUiOrigin {
    CHECKOUT("checkout"),
    EVENT("event"),
    LISTING_DETAIL("listing_detail"),
    PERFORMER("performer")
    ;

    public final String serializedName;

    TsmEnumTrustSignalUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
