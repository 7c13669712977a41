package com.galrotro.java.tracker;

/**
 * Values for a fee choice key value pair
 */
public enum TsmEnumEventListingsFeeChoice {
    HIDE_FEES("hide_fees"),
    SHOW_FEES("show_fees");

    public final String serializedName;

    TsmEnumEventListingsFeeChoice(final String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Prints "hide_fees" or "show_fees". Enum.valueOf on those strings throws, because valueOf
     * matches constant names.
     */
    @Override
    public final String toString() {
        return serializedName;
    }
}
