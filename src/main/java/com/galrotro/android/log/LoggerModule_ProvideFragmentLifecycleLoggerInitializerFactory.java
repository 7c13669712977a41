/*
 * Dagger Factory for the FragmentLifecycleLoggerInitializer binding. It holds no dependencies, and
 * its metadata annotations declare no qualifier and no scope.
 */
package com.galrotro.android.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoggerModule_ProvideFragmentLifecycleLoggerInitializerFactory implements Factory<FragmentLifecycleLoggerInitializer> {
  @Override
  public FragmentLifecycleLoggerInitializer get() {
    throw null;
  }
}
