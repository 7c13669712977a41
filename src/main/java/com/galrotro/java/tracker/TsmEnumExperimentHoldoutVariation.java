/*
 * Two holdout variations, each constant returning its stored lowercase string, "all_shipped" or
 * "status_quo", from toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumExperimentHoldoutVariation {
    ALL_SHIPPED("all_shipped"),
    STATUS_QUO("status_quo");

    public final String serializedName;

    TsmEnumExperimentHoldoutVariation(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
