/*
 * Two display types for ghost tickets, told apart by whether all or only some parties were
 * reclaimed. Each carries its snake_case wire string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsGhostTicketsDisplayType {
    PARTIES_RECLAIMED_ALL("parties_reclaimed_all"),
    PARTIES_RECLAIMED_SOME("parties_reclaimed_some");

    public final String serializedName;

    TsmEnumUserTicketsGhostTicketsDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
