package com.galrotro.java.tracker;

/**
 * Origin of the smart pricing lever actions.
 */
public enum TsmEnumSmartPricingLeverOrigin {

    ;

    public final String serializedName;

    TsmEnumSmartPricingLeverOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
