/*
 * Four constants, each paired with a snake_case string that toString returns, so MUSIC_LIBRARY
 * prints as music_library.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserServiceDisconnectServiceType {
    FACEBOOK("facebook"),
    LAST_FM("last_fm"),
    MUSIC_LIBRARY("music_library"),
    SPOTIFY("spotify");

    public final String serializedName;

    TsmEnumUserServiceDisconnectServiceType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
