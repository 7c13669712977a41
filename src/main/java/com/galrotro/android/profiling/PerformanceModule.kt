/*
 * Bundles the performance tracker with the Firebase HTTP profiler.
 */
package com.galrotro.android.profiling

class PerformanceModule(
    val performanceTracker: PerformanceTracker,
    val httpProfiler: FirebaseHttpProfiler,
)
