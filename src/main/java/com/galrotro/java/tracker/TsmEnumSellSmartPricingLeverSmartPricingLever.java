/*
 * Four lever levels printing as high, low, med and no_risk_levers. By declaration order, HIGH has
 * ordinal 0, LOW 1 and MED 2, so LOW.compareTo(HIGH) is positive.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellSmartPricingLeverSmartPricingLever {
    HIGH("high"),
    LOW("low"),
    MED("med"),
    NO_RISK_LEVERS("no_risk_levers");
    TsmEnumSellSmartPricingLeverSmartPricingLever(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
