/*
 * Holds one constant, PUBLIC_SALE. Its toString returns "public_sale", the serializedName, rather
 * than the constant name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the recoupment selection actions.
 */
public enum TsmEnumUserRecoupmentUiOrigin {
    PUBLIC_SALE("public_sale"),

    ;

    public final String serializedName;

    TsmEnumUserRecoupmentUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
