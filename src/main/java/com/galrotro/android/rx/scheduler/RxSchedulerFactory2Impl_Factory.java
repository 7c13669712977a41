/*
 * Dagger Factory for RxSchedulerFactory2Impl; calling get() raises NullPointerException, because
 * throwing a null reference makes the JVM throw that exception instead.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulerFactory2Impl_Factory implements Factory<RxSchedulerFactory2Impl> {
  @Override
  public final RxSchedulerFactory2Impl get() {
    throw null;
  }
}
