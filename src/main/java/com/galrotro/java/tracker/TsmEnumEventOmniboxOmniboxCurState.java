/*
 * Current omnibox state, COLLAPSED, HALF or FULL, each printing its lowercase name through
 * toString; the previous-state enum repeats these values as a separate type.
 */
package com.galrotro.java.tracker;

/**
 * Current state of omnibox
 */
public enum TsmEnumEventOmniboxOmniboxCurState {
    COLLAPSED("collapsed"),
    FULL("full"),
    HALF("half");

    public final String serializedName;

    TsmEnumEventOmniboxOmniboxCurState(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
