/*
 * Screen-origin constants for barcode validation, each carrying a final serialized string that
 * toString returns in place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsBarcodesValidateUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsBarcodesValidateUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
