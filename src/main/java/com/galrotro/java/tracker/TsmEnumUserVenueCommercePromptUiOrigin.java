package com.galrotro.java.tracker;

import org.jetbrains.annotations.NotNull;

/**
 * UI origin of the venue commerce prompt
 */
public enum TsmEnumUserVenueCommercePromptUiOrigin {
    /**
     * Browse
     */
    BROWSE("browse"),
    /**
     * Event tickets
     */
    EVENT_TICKETS("event_tickets"),
    /**
     * Tickets list
     */
    MY_TICKETS("my_tickets"),
    /**
     * Notification
     */
    NOTIFICATION("notification"),
    ;

    /**
     * Wire value sent in tracking events through toString. For example, MY_TICKETS is sent as
     * "my_tickets".
     */
    public final String serializedName;

    private TsmEnumUserVenueCommercePromptUiOrigin(@NotNull String serializedName) {
        this.serializedName = serializedName;
    }

    public String toString() {
        return serializedName;
    }
}
