/*
 * Ticket types in the transfer summary; each constant stores a lowercase serializedName, pass or
 * ticket, returned by toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersSummaryTicketType {
    PASS("pass"),
    TICKET("ticket");

    public final String serializedName;


    TsmEnumTransfersSummaryTicketType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
