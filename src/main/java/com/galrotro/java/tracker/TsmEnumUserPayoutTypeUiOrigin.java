/*
 * Pairs six constants with snake_case strings that toString returns. Only the constant-to-string
 * direction is provided here.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutTypeUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutTypeUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
