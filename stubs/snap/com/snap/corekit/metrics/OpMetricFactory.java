// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics;

import com.snap.corekit.metrics.models.OpMetric;

public final class OpMetricFactory {
    private OpMetricFactory() {
    }

    public static OpMetric createTimer(long latencyMillis, String metricName) {
        return new OpMetric(metricName, OpMetric.Type.TIMER, latencyMillis);
    }

    public static OpMetric createCount(String metricName, long count) {
        return new OpMetric(metricName, OpMetric.Type.COUNT, count);
    }
}
