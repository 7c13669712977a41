/*
 * Three constants, each carrying a lowercase string that toString returns in place of the constant
 * name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPromocodeApplyUiOrigin {
    CHECKOUT("checkout"),
    REGISTER("register"),
    SETTINGS("settings");

    public final String serializedName;

    TsmEnumUserPromocodeApplyUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
