/*
 * UI-origin constants for party creation invites, "invite" and "reserve", and toString returns the
 * stored serialized string rather than the name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesCreationInviteUiOrigin {
    INVITE("invite"),
    RESERVE("reserve");

    public final String serializedName;

    TsmEnumPartiesPartiesCreationInviteUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
