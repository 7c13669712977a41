/*
 * Two map kinds, event and parking, each printed by toString as its stored lowercase string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionMapType {
    EVENT("event"),
    PARKING("parking");

    public final String serializedName;

    TsmEnumUserTicketsActionMapType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
