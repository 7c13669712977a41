package com.galrotro.java.tracker;

/**
 * Sign-in item clicked on the login screen.
 */
public enum TsmEnumUserLoginSignInItemType {

    ;

    public final String serializedName;

    TsmEnumUserLoginSignInItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
