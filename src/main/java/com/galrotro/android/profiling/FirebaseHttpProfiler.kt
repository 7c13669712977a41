package com.galrotro.android.profiling

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class FirebaseHttpProfiler(val firebasePerformance: FirebasePerformance) : HttpProfiler {

    /**
     * Holds one Firebase HttpMetric per request; HttpProfilerInterceptor fills it in and stops it.
     */
    class Metric(val metric: HttpMetric)
}
