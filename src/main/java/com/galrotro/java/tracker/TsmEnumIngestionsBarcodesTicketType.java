/*
 * Ticket format constants whose toString returns the stored lowercase serialized string rather
 * than the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsBarcodesTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsBarcodesTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
