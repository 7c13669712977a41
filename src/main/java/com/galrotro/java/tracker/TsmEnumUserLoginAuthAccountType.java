/*
 * Declares no constants, so values() is empty. A constant's toString would return its
 * serializedName rather than its name.
 */
package com.galrotro.java.tracker;

/**
 * Account type of an OAuth login.
 */
public enum TsmEnumUserLoginAuthAccountType {

    ;

    public final String serializedName;

    TsmEnumUserLoginAuthAccountType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
