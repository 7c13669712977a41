/*
 * Single constant; toString returns the literal "map" rather than a stored field.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventStagedListingUiOrigin {
    MAP;

    @Override
    public final String toString() {
        return "map";
    }
}
