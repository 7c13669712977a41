package com.galrotro.android.contract.initializable

import android.app.Application
import com.galrotro.android.profiling.PerformanceTracker
import java.util.LinkedHashSet

/**
 * LinkedHashSet keeps insertion order and holds each initializable at most once.
 */
class AppInitializer(
    val orderedInitializables: LinkedHashSet<*>,
    val performanceTracker: PerformanceTracker
) {

    /**
     * Runs every initializable once, in the set's order, on the calling thread. The set may hold
     * either form of initializable (operator invoke or initialize).
     */
    fun initialize(application: Application) {
        orderedInitializables.forEach { initializable ->
            when (initializable) {
                is AppInitializable -> initializable(application)
                is com.galrotro.android.contract.AppInitializable -> initializable.initialize(application)
                is com.galrotro.android.app.AppInitializable -> initializable.initialize(application)
            }
        }
    }
}
