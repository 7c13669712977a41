/*
 * Ticket format constants for barcode validation, and toString returns the serialized lowercase
 * value instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsBarcodesValidateTicketType {
    BARCODE("barcode"),
    PDF("pdf");

    public final String serializedName;

    TsmEnumIngestionsBarcodesValidateTicketType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
