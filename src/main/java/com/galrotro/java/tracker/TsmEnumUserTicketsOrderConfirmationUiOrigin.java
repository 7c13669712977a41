/*
 * Enum with a single constant. Its wire text "event_tickets" is fixed in the constructor, and
 * toString returns it in place of the name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsOrderConfirmationUiOrigin {
    EVENT_TICKETS;

    public final String serializedName;

    TsmEnumUserTicketsOrderConfirmationUiOrigin() {
        this.serializedName = "event_tickets";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
