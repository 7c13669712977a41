/*
 * Two push preference choices; toString returns the stored lowercase string, so DISABLE prints as
 * "disable", not its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesPushPreferenceChoice {
    DISABLE("disable"),
    ENABLE("enable");

    public final String serializedName;

    TsmEnumUserPreferencesPushPreferenceChoice(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
