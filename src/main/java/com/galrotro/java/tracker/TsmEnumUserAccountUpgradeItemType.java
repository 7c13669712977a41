/*
 * Declares no constants, so values() returns an empty array. Each constant's toString would yield
 * its serializedName, not its name.
 */
package com.galrotro.java.tracker;

/**
 * Item clicked in the account upgrade actions.
 */
public enum TsmEnumUserAccountUpgradeItemType {

    ;

    public final String serializedName;

    TsmEnumUserAccountUpgradeItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
