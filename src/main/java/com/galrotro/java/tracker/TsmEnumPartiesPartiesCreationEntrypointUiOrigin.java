/*
 * Names the three UI origins of the parties creation entry point, event_tickets,
 * order_confirmation and send_tickets; toString returns the serializedName so the snake_case
 * string replaces the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesCreationEntrypointUiOrigin {
    EVENT_TICKETS("event_tickets"),
    ORDER_CONFIRMATION("order_confirmation"),
    SEND_TICKETS("send_tickets");

    public final String serializedName;


    TsmEnumPartiesPartiesCreationEntrypointUiOrigin(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
