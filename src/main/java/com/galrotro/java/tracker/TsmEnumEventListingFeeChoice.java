/*
 * Another two-value fee choice type, with serialized names "hide_fees" and "show_fees" returned by
 * toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingFeeChoice {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees"),

    ;

    public final String serializedName;

    TsmEnumEventListingFeeChoice(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
