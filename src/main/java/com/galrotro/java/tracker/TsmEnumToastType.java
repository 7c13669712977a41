/*
 * Declares no constants, so values() is empty. Any constant would print as its serializedName.
 */
package com.galrotro.java.tracker;

/**
 * Type of toast shown or dismissed.
 */
public enum TsmEnumToastType {

    ;

    public final String serializedName;

    TsmEnumToastType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
