/*
 * Maps six constants to snake_case serialized strings and back. toString gives the string, and
 * fromSerializedName compares a string against each constant's and returns null when none is
 * equal, for example for My_Tickets, since the match is case-sensitive.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMethodUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutMethodUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    // Returns null when no constant has the given serialized name.
    public static TsmEnumUserPayoutMethodUiOrigin fromSerializedName(String name) {
        // Each call clones the constant array via values() and scans it from the start.
        for (final TsmEnumUserPayoutMethodUiOrigin value : TsmEnumUserPayoutMethodUiOrigin.values()) {
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }
}
