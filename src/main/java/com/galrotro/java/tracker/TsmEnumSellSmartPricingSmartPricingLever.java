/*
 * The same four lever strings as TsmEnumSellSmartPricingLeverSmartPricingLever, declared as a
 * separate type. Its constants cannot be used where that enum is expected.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellSmartPricingSmartPricingLever {
    HIGH("high"),
    LOW("low"),
    MED("med"),
    NO_RISK_LEVERS("no_risk_levers");
    TsmEnumSellSmartPricingSmartPricingLever(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
