/*
 * Demand-signal variant constants, each holding a final snake_case serialized string that toString
 * returns instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPerformerDemandSignalVariant {
    LOWER_BOUND("lower_bound"),
    OFF("off"),
    UPPER_BOUND("upper_bound");

    public final String serializedName;

    TsmEnumPerformerDemandSignalVariant(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
