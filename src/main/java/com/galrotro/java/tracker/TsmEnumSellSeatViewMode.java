/*
 * View modes for sell seat selection, Classic or Compact; toString returns that capitalized
 * serializedName instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellSeatViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;


    TsmEnumSellSeatViewMode(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
