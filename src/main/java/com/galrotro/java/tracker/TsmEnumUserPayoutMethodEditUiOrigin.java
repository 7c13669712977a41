package com.galrotro.java.tracker;

/**
 * Has no fromSerializedName; parsing a string back requires valueOf on the constant name.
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
}
