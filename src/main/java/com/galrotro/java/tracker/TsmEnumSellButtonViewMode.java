/*
 * Two view modes for the sell button; unlike the lowercase names in sibling enums, serializedName
 * and toString keep the capitalized Classic and Compact.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellButtonViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;


    TsmEnumSellButtonViewMode(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
