/*
 * UI-origin constants for parties, each storing a final snake_case serialized string that toString
 * returns in place of the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesUiOrigin {
    EVENT_TICKETS("event_tickets"),
    ORDER_CONFIRMATION("order_confirmation"),
    SEND_TICKETS("send_tickets"),
    TICKET_FACE("ticket_face");

    public final String serializedName;

    TsmEnumPartiesUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
