/*
 * Two payout edit kinds, add and update, each printed by toString as its stored lowercase string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutInfoEditEditType {
    ADD("add"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPayoutInfoEditEditType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
