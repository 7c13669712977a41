/*
 * Dagger Factory for PerformanceTracker whose get returns no tracker and throws a
 * NullPointerException on every call.
 */
package com.galrotro.android.profiling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformanceModule_ProvidePerformanceTrackerFactory implements Factory<PerformanceTracker> {
  @Override
  public final PerformanceTracker get() {
    throw null;
  }
}
