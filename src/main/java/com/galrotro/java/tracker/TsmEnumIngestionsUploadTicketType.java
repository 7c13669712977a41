/*
 * Ticket format constants for ingestion upload; toString returns the stored lowercase string
 * instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsUploadTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsUploadTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
