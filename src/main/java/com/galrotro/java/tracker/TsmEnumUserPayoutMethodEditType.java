/*
 * Two payout method edit kinds, add and update, printed by toString as their stored lowercase
 * strings.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMethodEditType {
    ADD("add"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPayoutMethodEditType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
