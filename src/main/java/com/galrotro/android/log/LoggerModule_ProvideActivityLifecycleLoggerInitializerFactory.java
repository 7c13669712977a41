/*
 * Dagger Factory for the ActivityLifecycleLoggerInitializer binding. It takes no dependencies, and
 * its metadata annotations carry no qualifier and no scope.
 */
package com.galrotro.android.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoggerModule_ProvideActivityLifecycleLoggerInitializerFactory implements Factory<ActivityLifecycleLoggerInitializer> {
  @Override
  public ActivityLifecycleLoggerInitializer get() {
    throw null;
  }
}
