/*
 * Lists where the venue commerce SDK was opened from, each origin paired with a snake_case wire
 * string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserVenueCommerceSdkUiOrigin {
    BROWSE("browse"),
    EVENT_TICKETS("event_tickets"),
    MY_TICKETS("my_tickets"),
    NOTIFICATION("notification");

    public final String serializedName;

    TsmEnumUserVenueCommerceSdkUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns that string, so EVENT_TICKETS gives "event_tickets".
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
