/*
 * Screen-origin constants for ingestion events, each keeping its snake_case wire string in a final
 * field that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsEventsUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsEventsUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
