/*
 * Three variant values for a demand signal; toString returns the stored string, such as
 * "lower_bound", "off" or "upper_bound".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventDemandSignalVariant {
    LOWER_BOUND("lower_bound"),
    OFF("off"),
    UPPER_BOUND("upper_bound");

    public final String serializedName;

    TsmEnumEventDemandSignalVariant(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
