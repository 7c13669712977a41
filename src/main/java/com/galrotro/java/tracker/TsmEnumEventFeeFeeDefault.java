/*
 * Two fee defaults serialized as "hide_fees" and "show_fees", the same strings as
 * TsmEnumCheckoutSummaryFeeChoice.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventFeeFeeDefault {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees");

    public final String serializedName;

    TsmEnumEventFeeFeeDefault(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
