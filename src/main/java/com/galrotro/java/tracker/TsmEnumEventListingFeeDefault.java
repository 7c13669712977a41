/*
 * Two listing fee defaults; toString returns "hide_fees" or "show_fees", matching the strings of
 * TsmEnumEventFeeFeeDefault.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingFeeDefault {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees");

    public final String serializedName;

    TsmEnumEventListingFeeDefault(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
