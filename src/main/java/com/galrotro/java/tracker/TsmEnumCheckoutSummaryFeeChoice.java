/*
 * Two fee choices; toString returns "show_fees" or "hide_fees" from serializedName rather than the
 * constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSummaryFeeChoice {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees");

    public final String serializedName;

    TsmEnumCheckoutSummaryFeeChoice(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
