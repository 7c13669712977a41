package com.galrotro.java.tracker;

/**
 * Screen that opened the payment UI. CYNETOR has no underscore in its wire value either.
 */
public enum TsmEnumUserPaymentUiOrigin {
    CHECKOUT("checkout"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    PAID_TRANSFER("paid_transfer"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    CYNETOR("cynetor");

    public final String serializedName;

    TsmEnumUserPaymentUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returning serializedName means string concatenation yields the wire value, not the constant
     * name.
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
