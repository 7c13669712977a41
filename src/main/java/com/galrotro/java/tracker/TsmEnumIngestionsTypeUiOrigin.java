/*
 * Screen-origin constants for ingestion type, each holding a final snake_case serialized string
 * that toString returns in place of the name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsTypeUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsTypeUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
