/*
 * Ticket format constants for ingestion events; toString returns the stored lowercase string, so
 * name() and toString() give different text.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsEventsTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsEventsTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
