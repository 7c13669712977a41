/*
 * Product types for ticket action buttons, each mapped to a snake_case string that toString
 * returns; values() lists them in declaration order.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionButtonProductType {
    ADD_TO_WALLET("add_to_wallet"),
    EVENT_TICKET_CONFIGURATION("event_ticket_configuration"),
    TRANSFER("transfer"),
    UPSELL("upsell"),
    VENUE_MAP("venue_map"),
    VIEW_TICKETS("view_tickets");

    public final String serializedName;

    TsmEnumUserTicketsActionButtonProductType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
