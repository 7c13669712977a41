/*
 * Declares no constants, so values() is empty. A constant's toString would return its
 * serializedName rather than its name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the account linking actions.
 */
public enum TsmEnumAccountLinkingOrigin {

    ;

    public final String serializedName;

    TsmEnumAccountLinkingOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
