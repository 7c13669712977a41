/*
 * Three preference methods, each printing as its lowercased constant name through serializedName
 * and toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPreferenceMethod {
    BANK("bank"),
    SRO("sro"),
    VENMO("venmo");
    TsmEnumSellPreferenceMethod(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
