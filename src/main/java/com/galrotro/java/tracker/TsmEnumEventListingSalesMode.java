/*
 * Three sales modes for listings; toString returns the lowercase string held in serializedName,
 * e.g. ISM gives "ism".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingSalesMode {
    BA("ba"),
    HBA("hba"),
    ISM("ism");

    public final String serializedName;

    TsmEnumEventListingSalesMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
