/*
 * Six payout edit UI origins, each tied to a lowercase string. toString returns that string, and
 * fromSerializedName maps it back to the constant.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutInfoEditUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutInfoEditUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }

    // Returns null when no constant has the given serialized name.
    public static TsmEnumUserPayoutInfoEditUiOrigin fromSerializedName(String name) {
        for (final TsmEnumUserPayoutInfoEditUiOrigin value : TsmEnumUserPayoutInfoEditUiOrigin.values()) {
            // equals is called on the stored name, so a null argument fails every test and ends in
            // null. Matching is case-sensitive, so "Settings" finds nothing.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }
}
