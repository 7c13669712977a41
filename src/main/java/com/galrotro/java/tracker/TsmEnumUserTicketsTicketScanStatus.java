/*
 * Scanned or unscanned state of a ticket, printing as scanned or unscanned; it repeats the ticket
 * action scan status strings as a separate type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketScanStatus {
    SCANNED("scanned"),
    UNSCANNED("unscanned");

    public final String serializedName;

    TsmEnumUserTicketsTicketScanStatus(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
