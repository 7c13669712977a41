/*
 * Four shareable item kinds, each printed by toString as its stored lowercase string, such as
 * "listing" for LISTING.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShareItemType {
    EVENT("event"),
    LISTING("listing"),
    PERFORMER("performer"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserShareItemType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
