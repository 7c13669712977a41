/*
 * Three demand signals, each returning its stored lowercase string from toString, e.g. ALMOST_GONE
 * gives "almost_gone".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventDemandSignal {
    ALMOST_GONE("almost_gone"),
    POPULAR_EVENT("popular_event"),
    RIVAL_SERIES("rival_series");

    public final String serializedName;

    TsmEnumEventDemandSignal(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
