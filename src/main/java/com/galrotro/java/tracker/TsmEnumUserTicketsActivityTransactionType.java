/*
 * Three activity transaction kinds; toString returns the stored string, so PURCHASE prints as
 * "purchase" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActivityTransactionType {
    LISTING("listing"),
    PURCHASE("purchase"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserTicketsActivityTransactionType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
