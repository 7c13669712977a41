/*
 * Five share UI origins; toString returns the stored string, so LISTING_DETAIL prints as
 * "listing_detail" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShareUiOrigin {
    EVENT("event"),
    EVENT_INFO("event_info"),
    LISTING_DETAIL("listing_detail"),
    PERFORMER("performer"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserShareUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
