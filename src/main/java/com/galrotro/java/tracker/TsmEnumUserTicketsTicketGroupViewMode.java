/*
 * Two view modes for a ticket group. Unlike the lowercase values of the neighbouring enums, the
 * wire strings are capitalized, so CLASSIC is sent as "Classic".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketGroupViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;

    TsmEnumUserTicketsTicketGroupViewMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
