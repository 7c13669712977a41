package com.galrotro.android.contract.initializable

import com.galrotro.android.profiling.PerformanceTracker
import java.util.LinkedHashSet

/**
 * LinkedHashSet keeps insertion order and holds each initializable at most once.
 */
class AppInitializer(
    val orderedInitializables: LinkedHashSet<*>,
    val performanceTracker: PerformanceTracker
)
