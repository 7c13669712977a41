/*
 * Converts six constants to serialized strings and back: toString gives the string, and
 * fromSerializedName finds the constant by exact string match or returns null, so transfer yields
 * TRANSFER while TRANSFER yields null.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    // Returns null when no constant has the given serialized name.
    public static TsmEnumUserPayoutUiOrigin fromSerializedName(String name) {
        for (final TsmEnumUserPayoutUiOrigin value : TsmEnumUserPayoutUiOrigin.values()) {
            // equals is invoked on the constant's string, so passing null just falls through to
            // the final return.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }
}
