package com.galrotro.java.tracker;

/**
 * Origin of the smart pricing sell actions.
 */
public enum TsmEnumSmartPricingOrigin {

    ;

    public final String serializedName;

    TsmEnumSmartPricingOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
