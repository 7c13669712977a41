/*
 * Two smart pricing item types, dismiss and opt_in, each returned by serializedName and toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellSmartPricingItemType {
    DISMISS("dismiss"),
    OPT_IN("opt_in");
    TsmEnumSellSmartPricingItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
