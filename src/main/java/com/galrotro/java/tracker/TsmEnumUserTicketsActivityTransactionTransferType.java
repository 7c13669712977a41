/*
 * Two transfer directions for activity transactions; toString gives the stored string, "incoming"
 * or "outgoing", not the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActivityTransactionTransferType {
    INCOMING("incoming"),
    OUTGOING("outgoing");

    public final String serializedName;

    TsmEnumUserTicketsActivityTransactionTransferType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
