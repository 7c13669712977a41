/*
 * Ticket format constants for performer search ingestion; toString returns the lowercase
 * serialized value rather than the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsPerformerSearchTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsPerformerSearchTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
