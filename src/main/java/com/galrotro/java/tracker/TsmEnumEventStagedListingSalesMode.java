/*
 * Three sales modes for staged listings, each returning its lowercase form, e.g. "hba", from
 * toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventStagedListingSalesMode {
    BA("ba"),
    HBA("hba"),
    ISM("ism");

    public final String serializedName;

    TsmEnumEventStagedListingSalesMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
