/*
 * Travel modes for venue directions: drive, transit and walk. Each is mapped to the lowercase text
 * that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVenueDirectionsDirectionMethod {
    DRIVE("drive"),
    TRANSIT("transit"),
    WALK("walk");

    public final String serializedName;

    TsmEnumVenueDirectionsDirectionMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
