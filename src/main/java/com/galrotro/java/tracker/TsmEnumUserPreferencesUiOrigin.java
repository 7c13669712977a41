/*
 * Three preference UI origins with the same strings as the push origins, each printed by toString
 * as its stored string, for example "unsubscribe".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesUiOrigin {
    COMMUNICATION_PREFERENCES("communication_preferences"),
    SETTINGS("settings"),
    UNSUBSCRIBE("unsubscribe");

    public final String serializedName;

    TsmEnumUserPreferencesUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
