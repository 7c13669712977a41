/*
 * Screen-origin constants for the ingestion summary, each keeping its snake_case wire string in a
 * final field that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsSummaryUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsSummaryUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
