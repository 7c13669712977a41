/*
 * Single-constant enum; the no-argument constructor fixes serializedName to "sportingkc", which
 * toString returns for SPORTINGKC.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellCloseDomainSlug {
    SPORTINGKC;

    public final String serializedName;


    TsmEnumSellCloseDomainSlug() {
        this.serializedName = "sportingkc";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
