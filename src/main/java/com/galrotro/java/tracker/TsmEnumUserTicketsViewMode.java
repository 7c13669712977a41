/*
 * Classic and compact view modes whose wire strings are capitalized, "Classic" and "Compact".
 * toString returns those strings.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;

    TsmEnumUserTicketsViewMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
