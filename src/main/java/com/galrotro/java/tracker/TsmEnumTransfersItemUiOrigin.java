package com.galrotro.java.tracker;

public enum TsmEnumTransfersItemUiOrigin {
    CHECKOUT("checkout"),
    EVENT_TICKETS("event_tickets"),
    IMESSAGE("imessage"),
    NOTIFICATION("notification"),
    STANDALONE("standalone");

    public final String serializedName;


    TsmEnumTransfersItemUiOrigin(String name) {
        this.serializedName = name;
    }

    /**
     * Returns the serialized value, so EVENT_TICKETS becomes event_tickets when turned into a
     * string.
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }

}
