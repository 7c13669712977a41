/*
 * Two transfer directions, incoming and outgoing, each printed by toString as its stored lowercase
 * string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionTransferType {
    INCOMING("incoming"),
    OUTGOING("outgoing");

    public final String serializedName;

    TsmEnumUserTicketsActionTransferType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
