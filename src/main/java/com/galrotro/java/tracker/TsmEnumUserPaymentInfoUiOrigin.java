/*
 * Maps six constants to serialized strings and back: toString yields the string, and
 * fromSerializedName scans the constants and returns null when no string matches.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentInfoUiOrigin {
    CHECKOUT("checkout"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    PAID_TRANSFER("paid_transfer"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    CYNETOR("cynetor");

    public final String serializedName;

    TsmEnumUserPaymentInfoUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public static TsmEnumUserPaymentInfoUiOrigin fromSerializedName(String s) {
        // Each call walks a new values() array in declaration order and stops at the first equal
        // string.
        for (TsmEnumUserPaymentInfoUiOrigin val : values()) {
            // Calling equals on the constant's string keeps a null s from throwing; it just never
            // matches.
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
