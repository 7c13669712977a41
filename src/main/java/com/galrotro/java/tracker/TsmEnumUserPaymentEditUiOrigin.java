/*
 * Pairs six constants with serialized strings and parses them back: toString gives the string, and
 * fromSerializedName returns the matching constant or null.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentEditUiOrigin {
    CHECKOUT("checkout"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    PAID_TRANSFER("paid_transfer"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    CYNETOR("cynetor");

    public final String serializedName;

    TsmEnumUserPaymentEditUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public static TsmEnumUserPaymentEditUiOrigin fromSerializedName(String s) {
        for (TsmEnumUserPaymentEditUiOrigin val : values()) {
            // equals runs on the stored string, so a null s never throws and ends at return null;
            // an unknown string such as Checkout ends there too.
            if (val.serializedName.equals(s)) {
                return val;
            }
        }
        return null;
    }

    public final String toString() {
        return this.serializedName;
    }
}
