/*
 * Three view modes, each constant returning its lowercase snake_case string from toString rather
 * than the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingViewMode {
    ALL_NFL_VERIFIED("all_nfl_verified"),
    NO_NFL_VERIFIED("no_nfl_verified"),
    SOME_NFL_VERIFIED("some_nfl_verified");

    public final String serializedName;

    TsmEnumEventListingViewMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
