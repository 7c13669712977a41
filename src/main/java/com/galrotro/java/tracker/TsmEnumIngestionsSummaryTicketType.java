/*
 * Ticket format constants for the ingestion summary; toString returns the stored lowercase string,
 * so name() and toString() differ.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsSummaryTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsSummaryTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
