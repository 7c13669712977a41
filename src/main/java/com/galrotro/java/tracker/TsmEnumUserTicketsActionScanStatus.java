/*
 * Scanned or unscanned state for a ticket action, each with a lowercase string; the ticket scan
 * status enum carries the same two strings as a separate type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionScanStatus {
    SCANNED("scanned"),
    UNSCANNED("unscanned");

    public final String serializedName;

    TsmEnumUserTicketsActionScanStatus(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
