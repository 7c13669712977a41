/*
 * Declares no constants, so values() is empty. A constant's toString would return its
 * serializedName rather than its name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the trust signal actions.
 */
public enum TsmEnumTrustSignalOrigin {

    ;

    public final String serializedName;

    TsmEnumTrustSignalOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
