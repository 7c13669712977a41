/*
 * Two constants, each paired with a snake_case string that toString returns instead of the
 * constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLogoutUiOrigin {
    NAV_BAR_BUTTON("nav_bar_button"),
    SETTINGS("settings");

    public final String serializedName;

    TsmEnumUserLogoutUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
