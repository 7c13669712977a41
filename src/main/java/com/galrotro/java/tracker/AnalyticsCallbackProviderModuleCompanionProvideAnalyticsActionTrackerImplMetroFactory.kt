package com.galrotro.java.tracker

import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import dev.zacsweers.metro.Provider

@Deprecated("")
class AnalyticsCallbackProviderModuleCompanionProvideAnalyticsActionTrackerImplMetroFactory(
    val actionTracker: LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory,
) : Provider<AnalyticsActionTrackerImpl> {
    /**
     * Each call builds a new AnalyticsActionTrackerImpl around whatever actionTracker.invoke()
     * returns at that moment.
     */
    override fun invoke(): AnalyticsActionTrackerImpl {
        return AnalyticsActionTrackerImpl(
            actionTracker.invoke(),
        )
    }
}
