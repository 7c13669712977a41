/*
 * Display-type constants for party creation, and toString returns the stored lowercase serialized
 * string rather than the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesCreationDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesCreationDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
