/*
 * Previous omnibox state, with the same three values as the current-state enum but as a distinct
 * type, so a value of one cannot be passed where the other is expected.
 */
package com.galrotro.java.tracker;

/**
 * Previous state of omnibox
 */
public enum TsmEnumEventOmniboxOmniboxPrevState {
    COLLAPSED("collapsed"),
    FULL("full"),
    HALF("half");

    public final String serializedName;

    TsmEnumEventOmniboxOmniboxPrevState(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
