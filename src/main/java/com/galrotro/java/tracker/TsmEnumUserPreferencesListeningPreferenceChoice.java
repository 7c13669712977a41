/*
 * Two listening preference choices; toString returns the stored string, so ENABLE prints as
 * "enable" instead of its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesListeningPreferenceChoice {
    DISABLE("disable"),
    ENABLE("enable");

    public final String serializedName;

    TsmEnumUserPreferencesListeningPreferenceChoice(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
