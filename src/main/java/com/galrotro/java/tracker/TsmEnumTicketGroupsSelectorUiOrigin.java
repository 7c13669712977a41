/*
 * Three constants whose serialized strings all begin with "event_ticket_drawer_"; toString returns
 * the string, and turning a string back into a constant needs a scan of values() comparing
 * serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTicketGroupsSelectorUiOrigin {
    EVENT_TICKET_DRAWER_SELL("event_ticket_drawer_sell"),
    EVENT_TICKET_DRAWER_TRANSFER("event_ticket_drawer_transfer"),
    EVENT_TICKET_DRAWER_VIEW("event_ticket_drawer_view")
    ;

    public final String serializedName;

    TsmEnumTicketGroupsSelectorUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
