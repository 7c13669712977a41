/*
 * Dagger Factory typed for HttpProfiler; get never returns one, since throw null raises a
 * NullPointerException on each call.
 */
package com.galrotro.android.profiling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformanceModule_ProvideHttpProfilerFactory implements Factory<HttpProfiler> {
  @Override
  public final HttpProfiler get() {
    throw null;
  }
}
