/*
 * Screen-origin constants for performer search ingestion, each carrying a final snake_case
 * serialized string that toString returns instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsPerformerSearchUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsPerformerSearchUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
