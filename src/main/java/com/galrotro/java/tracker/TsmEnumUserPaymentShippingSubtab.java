/*
 * Three payment and shipping subtabs, each printed by toString as its stored lowercase string,
 * such as "payout" for PAYOUT.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentShippingSubtab {
    DELIVERY("delivery"),
    PAYMENT("payment"),
    PAYOUT("payout");

    public final String serializedName;

    TsmEnumUserPaymentShippingSubtab(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
