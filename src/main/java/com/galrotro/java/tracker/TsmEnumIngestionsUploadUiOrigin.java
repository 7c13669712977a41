/*
 * Screen-origin constants for ingestion upload, each keeping its snake_case serialized string in a
 * final field returned by toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIngestionsUploadUiOrigin {
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

    public final String serializedName;

    TsmEnumIngestionsUploadUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
