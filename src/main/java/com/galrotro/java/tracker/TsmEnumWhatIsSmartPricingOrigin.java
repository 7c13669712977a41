/*
 * Declares no constants, so values() returns an empty array. Each constant's toString would yield
 * its serializedName, not its name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the what-is-smart-pricing sell actions.
 */
public enum TsmEnumWhatIsSmartPricingOrigin {

    ;

    public final String serializedName;

    TsmEnumWhatIsSmartPricingOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
