/*
 * Builds a new PerformanceTrackingInstantiationCallback on each invoke by pulling a value from the
 * performance tracker factory and casting it to PerformanceTracker. Nothing is cached here, so
 * every call yields a separate callback.
 */
package com.galrotro.di.host

import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.di.feature.PerformanceTrackingInstantiationCallback
import dev.zacsweers.metro.Provider

@Deprecated(message = "You should be using \${term('component_function_short')} instead of the generated factory.")
public class `FeatureHostBindingModule$Companion$ProvideInstantiationCallbackMetroFactory` public constructor(
  public val performanceTracker: LegacySingletonToApplicationScopeBridgeModule.ProvidePerformanceTrackerMetroFactory,
) : Provider<Any> {
  public override operator fun invoke(): Any = PerformanceTrackingInstantiationCallback(
    performanceTracker.invoke() as PerformanceTracker,
  )
}
