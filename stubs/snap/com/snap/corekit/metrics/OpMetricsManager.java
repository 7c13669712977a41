// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics;

import com.snap.corekit.metrics.models.OpMetric;

/** Records operation metrics in memory. */
public final class OpMetricsManager {
    public final MetricQueue<OpMetric> a = new MetricQueue<>();

    /** Counts one occurrence of the named operation. */
    public synchronized void a(String counterName) {
        a.push(OpMetricFactory.createCount(counterName, 1L));
    }
}
