/*
 * Holds one constant, SETTINGS. Its toString yields "settings", the serializedName, instead of the
 * constant's name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the id info edit actions.
 */
public enum TsmEnumUserIdInfoEditOrigin {
    SETTINGS("settings"),

    ;

    public final String serializedName;

    TsmEnumUserIdInfoEditOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
