/*
 * Dagger Factory for FragmentLifecycleLoggerInitializer with no fields; its empty metadata
 * annotations declare it unqualified and unscoped.
 */
package com.galrotro.android.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FragmentLifecycleLoggerInitializer_Factory implements Factory<FragmentLifecycleLoggerInitializer> {
  @Override
  public FragmentLifecycleLoggerInitializer get() {
    throw null;
  }
}
