/*
 * Two display types; toString returns the stored lowercase string, "parties_reclaimed_all" or
 * "parties_reclaimed_some".
 */
package com.galrotro.java.tracker;

public enum TsmEnumGhostTicketsDisplayType {
    PARTIES_RECLAIMED_ALL("parties_reclaimed_all"),
    PARTIES_RECLAIMED_SOME("parties_reclaimed_some");

    public final String serializedName;

    TsmEnumGhostTicketsDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
