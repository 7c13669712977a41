/*
 * Host or guest role for a ticket action; each constant prints as its lowercase string, such as
 * guest.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionUserType {
    GUEST("guest"),
    HOST("host");

    public final String serializedName;

    TsmEnumUserTicketsActionUserType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
