/*
 * Carries the same two constants and serialized names as TsmEnumEventFeeChoice, but as a separate
 * type; toString returns "hide_fees" or "show_fees".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventFeeFeeChoice {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees"),

    ;

    public final String serializedName;

    TsmEnumEventFeeFeeChoice(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
