/*
 * Claim states for a ticket, split by guest and host, each printing as its snake_case string, such
 * as guest_pending.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketPartiesClaimStatus {
    GUEST_CLAIMED("guest_claimed"),
    GUEST_PENDING("guest_pending"),
    HOST_CLAIMED("host_claimed");

    public final String serializedName;

    TsmEnumUserTicketsTicketPartiesClaimStatus(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
