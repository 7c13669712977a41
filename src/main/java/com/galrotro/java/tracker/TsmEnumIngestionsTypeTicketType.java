/*
 * Ticket format constants for ingestion type; toString returns the lowercase serialized string
 * rather than the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsTypeTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsTypeTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
