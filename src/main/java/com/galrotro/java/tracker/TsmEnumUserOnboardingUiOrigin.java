/*
 * Five onboarding UI origins; toString returns the stored string, so INITIAL_ONBOARDING prints as
 * "initial_onboarding" instead of its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserOnboardingUiOrigin {
    BROWSE("browse"),
    EVENT("event"),
    HOME("home"),
    INITIAL_ONBOARDING("initial_onboarding"),
    TICKETS("tickets");

    public final String serializedName;

    TsmEnumUserOnboardingUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
