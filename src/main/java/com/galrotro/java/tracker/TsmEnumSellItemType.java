/*
 * Two pricing modes, each exposing its snake_case string through the public field and toString.
 * For example, SMART_PRICING prints as smart_pricing.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellItemType {
    MANUAL_PRICING("manual_pricing"),
    SMART_PRICING("smart_pricing");
    TsmEnumSellItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
