/*
 * Single-constant enum; the no-argument constructor sets serializedName to "settings", so toString
 * on SETTINGS yields that string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyUiOrigin {
    SETTINGS;

    public final String serializedName;


    TsmEnumUserIdInfoVerifyUiOrigin() {
        this.serializedName = "settings";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
