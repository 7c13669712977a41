// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.media;

import com.snap.corekit.metrics.OpMetricsManager;

public final class SnapMediaFactory {
    public final OpMetricsManager a;

    public SnapMediaFactory(OpMetricsManager opMetricsManager) {
        a = opMetricsManager;
    }
}
