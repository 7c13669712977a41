/*
 * Declares no constants, so values() is empty. A constant's toString would return its
 * serializedName rather than its name.
 */
package com.galrotro.java.tracker;

/**
 * Smart pricing lever interacted with.
 */
public enum TsmEnumSmartPricingLever {

    ;

    public final String serializedName;

    TsmEnumSmartPricingLever(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
