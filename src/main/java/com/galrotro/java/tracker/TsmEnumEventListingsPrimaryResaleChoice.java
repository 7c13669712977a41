/*
 * The two primary-or-resale inventory filter choices, each tied to a wire string; toString returns
 * that string, so PRIMARY_ONLY shows up as "primary_only" wherever the constant becomes text.
 */
package com.galrotro.java.tracker;

/**
 * Primary or resale inventory filter choice
 */
public enum TsmEnumEventListingsPrimaryResaleChoice {
    PRIMARY_AND_OFFICIAL_RESALE("primary_and_official_resale"),
    PRIMARY_ONLY("primary_only");

    public final String serializedName;

    TsmEnumEventListingsPrimaryResaleChoice(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
