/*
 * Dagger Factory for PerformanceTracker. Its static providePerformanceTracker method reads the
 * tracker from the bridge module's container and passes it through Dagger's not-null check before
 * handing it back.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.profiling.PerformanceTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidePerformanceTrackerFactory implements Factory<PerformanceTracker> {
  @Override
  public PerformanceTracker get() {
    providePerformanceTracker(null);
    throw null;
  }

  /**
   * The module instance must be non-null for the getContainer() call. A null tracker fails
   * checkNotNullFromProvides with an exception instead of being returned.
   */
  public static PerformanceTracker providePerformanceTracker(
      LegacySingletonToApplicationScopeBridgeModule instance) {
    PerformanceTracker performanceTracker = instance.getContainer().getPerformanceTracker();
    Preconditions.checkNotNullFromProvides(performanceTracker);
    return performanceTracker;
  }
}
