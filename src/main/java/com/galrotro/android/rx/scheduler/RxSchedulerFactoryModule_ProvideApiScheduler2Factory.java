/*
 * Dagger Factory of an io.reactivex Scheduler; its get() hands back no Scheduler and instead
 * throws NullPointerException on each call.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulerFactoryModule_ProvideApiScheduler2Factory implements Factory<Scheduler> {
  @Override
  public final Scheduler get() {
    throw null;
  }
}
