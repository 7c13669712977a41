/*
 * Six payout section UI origins with the same strings as the other payout origin enums; toString
 * returns the stored string, for example "payment_shipping" for PAYMENT_SHIPPING.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutSectionUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutSectionUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
