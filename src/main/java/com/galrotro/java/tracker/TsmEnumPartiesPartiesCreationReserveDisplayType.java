/*
 * Display-type constants for party creation reserve, and toString returns the stored lowercase
 * serialized string instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesCreationReserveDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesCreationReserveDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
