/*
 * Display-type constants for party creation invites, and toString returns the stored lowercase
 * serialized string instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesCreationInviteDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesCreationInviteDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
