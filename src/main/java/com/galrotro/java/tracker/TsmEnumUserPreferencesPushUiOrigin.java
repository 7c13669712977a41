/*
 * Three push preference UI origins; toString returns the stored string, so
 * COMMUNICATION_PREFERENCES prints as "communication_preferences" instead of its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesPushUiOrigin {
    COMMUNICATION_PREFERENCES("communication_preferences"),
    SETTINGS("settings"),
    UNSUBSCRIBE("unsubscribe");

    public final String serializedName;

    TsmEnumUserPreferencesPushUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
