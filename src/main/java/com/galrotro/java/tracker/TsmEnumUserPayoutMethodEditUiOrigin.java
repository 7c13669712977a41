/*
 * Pairs six constants with snake_case strings: toString turns a constant into its string, and
 * fromSerializedName turns a string back into a constant. The lookup compares strings exactly, so
 * a caller that receives null must handle the unmatched case, because valueOf would instead expect
 * constant names such as MY_TICKETS.
 */
package com.galrotro.java.tracker;

/**
 * fromSerializedName parses a serialized string back.
 */
public enum TsmEnumUserPayoutMethodEditUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutMethodEditUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    // Returns null when no constant has the given serialized name.
    public static TsmEnumUserPayoutMethodEditUiOrigin fromSerializedName(String name) {
        // Tries the constants in declaration order; each serialized string is distinct, so at most
        // one can match.
        for (final TsmEnumUserPayoutMethodEditUiOrigin value : TsmEnumUserPayoutMethodEditUiOrigin.values()) {
            // The stored string is the receiver of equals, so a null name compares false rather
            // than throwing.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }
}
