/*
 * Two constants, each bound to a serialized string that toString returns in place of the constant
 * name, e.g. TICKET_STACK prints as "ticket_stack".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTicketCarouselUiOrigin {
    EVENT_TICKETS("event_tickets"),
    TICKET_STACK("ticket_stack")
    ;

    public final String serializedName;

    TsmEnumTicketCarouselUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
