/*
 * Screen-origin constants for barcode ingestion, and toString yields the snake_case serialized
 * string that is fixed on each constant at construction.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsBarcodesUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsBarcodesUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
