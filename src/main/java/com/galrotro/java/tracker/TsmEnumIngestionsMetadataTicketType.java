/*
 * Ticket format constants for ingestion metadata; toString returns the stored lowercase serialized
 * string, not the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsMetadataTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsMetadataTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
