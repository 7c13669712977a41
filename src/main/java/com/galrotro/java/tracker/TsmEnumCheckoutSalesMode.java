/*
 * Holds three sales modes; toString returns the lowercase form kept in serializedName, e.g. HBA
 * gives "hba".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSalesMode {
    BA("ba"),
    HBA("hba"),
    ISM("ism");

    public final String serializedName;

    TsmEnumCheckoutSalesMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
