/*
 * Supplies an AnalyticsActionTrackerImpl to the Metro dependency graph by wrapping another
 * factory: each invoke call asks the ProvideActionTrackerMetroFactory for an action tracker and
 * builds a new AnalyticsActionTrackerImpl around it, so nothing is cached here.
 */
package com.galrotro.java.tracker

import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import dev.zacsweers.metro.Provider

/**
 * Metro provider module for the analytics action tracker; the graph builds the factory below.
 */
interface AnalyticsCallbackProviderModule {
    companion object {
        @Deprecated("")
        class ProvideAnalyticsActionTrackerImplMetroFactory(
            val actionTracker: LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory,
        ) : Provider<AnalyticsActionTrackerImpl> {
            override fun invoke(): AnalyticsActionTrackerImpl {
                return AnalyticsActionTrackerImpl(
                    actionTracker.invoke(),
                )
            }
        }
    }
}
