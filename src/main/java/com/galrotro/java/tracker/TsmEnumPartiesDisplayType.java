/*
 * Display-type constants for parties, including "dropdown" alongside "fullscreen" and "modal";
 * toString returns each stored serialized string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesDisplayType {
    DROPDOWN("dropdown"),
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
