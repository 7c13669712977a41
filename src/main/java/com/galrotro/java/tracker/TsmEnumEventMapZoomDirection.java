/*
 * Zoom direction IN or OUT, serialized as "in" and "out"; valueOf("in") throws because valueOf
 * matches the constant name.
 */
package com.galrotro.java.tracker;

/**
 * Direction
 */
public enum TsmEnumEventMapZoomDirection {
    IN("in"),
    OUT("out");

    public final String serializedName;

    TsmEnumEventMapZoomDirection(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
