/*
 * Single-constant enum whose no-argument constructor fixes serializedName to "settings", the
 * string toString returns for SETTINGS.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyHelpUiOrigin {
    SETTINGS;

    public final String serializedName;


    TsmEnumUserIdInfoVerifyHelpUiOrigin() {
        this.serializedName = "settings";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
