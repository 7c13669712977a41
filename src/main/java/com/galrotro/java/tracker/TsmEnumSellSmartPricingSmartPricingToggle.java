package com.galrotro.java.tracker;

/**
 * Two toggle states printing as off and on. OFF is declared first, so it has ordinal 0 and ON has
 * ordinal 1.
 */
public enum TsmEnumSellSmartPricingSmartPricingToggle {
    OFF("off"),
    ON("on");
    TsmEnumSellSmartPricingSmartPricingToggle(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
