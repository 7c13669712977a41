/*
 * Two wallet hosts, each printed by toString as its stored lowercase string rather than its
 * upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionButtonWalletHost {
    APPLE("apple"),
    GOOGLE("google");

    public final String serializedName;

    TsmEnumUserTicketsActionButtonWalletHost(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
