/*
 * Three origins a tickets tooltip can come from, each mapped to its lowercase wire string.
 * toString returns that string, so MY_TICKETS prints "my_tickets".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTooltipUiOrigin {
    BROWSE("browse"),
    EVENT_TICKETS("event_tickets"),
    MY_TICKETS("my_tickets");

    public final String serializedName;

    TsmEnumUserTicketsTooltipUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
