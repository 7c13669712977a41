/*
 * Single constant; toString returns the literal "event_tickets" with no backing field.
 */
package com.galrotro.java.tracker;

public enum TsmEnumConfirmationUiOrigin {
    EVENT_TICKETS;

    @Override
    public final String toString() {
        return "event_tickets";
    }
}
