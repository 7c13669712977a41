/*
 * The two obstructed-view filter choices, ALL or UNOBSTRUCTED_VIEW, each printed through toString
 * as its serialized string, such as "unobstructed_view".
 */
package com.galrotro.java.tracker;

/**
 * Obstructed view filter choice
 */
public enum TsmEnumEventListingsObstructedViewChoice {
    ALL("all"),
    UNOBSTRUCTED_VIEW("unobstructed_view");

    public final String serializedName;

    TsmEnumEventListingsObstructedViewChoice(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
