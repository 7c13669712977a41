/*
 * Holds the two fee display choices, each with a serialized name that toString returns, such as
 * "hide_fees".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventFeeChoice {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees"),

    ;

    public final String serializedName;

    TsmEnumEventFeeChoice(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
