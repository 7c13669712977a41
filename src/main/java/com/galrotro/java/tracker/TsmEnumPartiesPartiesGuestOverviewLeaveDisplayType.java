/*
 * Display-type constants for leaving a party guest overview, and toString returns the stored
 * lowercase string rather than the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesGuestOverviewLeaveDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesGuestOverviewLeaveDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
