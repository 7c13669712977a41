// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class OpMetric {
    public enum Type {
        COUNT,
        TIMER
    }

    public final String name;
    public final Type type;
    public final long value;

    public OpMetric(String name, Type type, long value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
