/*
 * Records whether the price filter was set by MANUAL entry or with the SLIDER; toString gives the
 * wire string "manual" or "slider".
 */
package com.galrotro.java.tracker;

/**
 * How the price filter was set
 */
public enum TsmEnumEventListingsPriceFilterChoice {
    MANUAL("manual"),
    SLIDER("slider");

    public final String serializedName;

    TsmEnumEventListingsPriceFilterChoice(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
