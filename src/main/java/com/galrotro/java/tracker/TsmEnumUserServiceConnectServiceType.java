/*
 * Four constants, each paired with a snake_case string that toString returns, so LAST_FM prints as
 * last_fm.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserServiceConnectServiceType {
    FACEBOOK("facebook"),
    LAST_FM("last_fm"),
    MUSIC_LIBRARY("music_library"),
    SPOTIFY("spotify");

    public final String serializedName;

    TsmEnumUserServiceConnectServiceType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
