/*
 * A map movement is either MOVE or RESET; toString yields the serialized form, "move" or "reset",
 * instead of the uppercase constant name.
 */
package com.galrotro.java.tracker;

/**
 * Type of map movement
 */
public enum TsmEnumEventMapMoveType {
    MOVE("move"),
    RESET("reset");

    public final String serializedName;

    TsmEnumEventMapMoveType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
