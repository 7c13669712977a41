/*
 * Six payout message UI origins with the same strings as the payout edit origins, each printed by
 * toString as its stored string, for example "public_sale".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMessageUiOrigin {
    MY_TICKETS("my_tickets"),
    PAID_TRANSFER("paid_transfer"),
    PAYMENT_SHIPPING("payment_shipping"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserPayoutMessageUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
