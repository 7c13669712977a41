/*
 * View-mode constants whose serialized strings are capitalized, "Classic" and "Compact", unlike
 * the lowercase strings used by the other enums here.
 */
package com.galrotro.java.tracker;

public enum TsmEnumMyTicketsViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;

    TsmEnumMyTicketsViewMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
