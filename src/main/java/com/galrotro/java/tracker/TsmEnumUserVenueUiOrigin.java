/*
 * Origins for user venue events; toString returns each constant's serialized string, e.g.
 * MY_TICKETS_TICKET gives "my_tickets_ticket".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserVenueUiOrigin {
    LIST("list"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    TRACKING("tracking"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserVenueUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
