/*
 * Three event sales modes; toString returns the stored lowercase string, e.g. BA gives "ba".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventSalesMode {
    BA("ba"),
    HBA("hba"),
    ISM("ism");

    public final String serializedName;

    TsmEnumEventSalesMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
