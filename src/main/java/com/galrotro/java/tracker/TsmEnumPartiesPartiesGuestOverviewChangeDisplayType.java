/*
 * Display-type constants for changing a party guest overview, and toString returns the stored
 * lowercase string rather than the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesGuestOverviewChangeDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesGuestOverviewChangeDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
