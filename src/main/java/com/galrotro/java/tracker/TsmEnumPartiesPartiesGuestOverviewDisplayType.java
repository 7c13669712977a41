/*
 * Display-type constants for the party guest overview, and toString returns the stored lowercase
 * serialized string instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesGuestOverviewDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesGuestOverviewDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
