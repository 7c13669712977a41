/*
 * Four ticket statuses; toString returns the stored string, so UNAVAILABLE prints as "unavailable"
 * instead of its upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionTicketStatus {
    ACCEPTED("accepted"),
    AVAILABLE("available"),
    PENDING("pending"),
    UNAVAILABLE("unavailable");

    public final String serializedName;

    TsmEnumUserTicketsActionTicketStatus(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
