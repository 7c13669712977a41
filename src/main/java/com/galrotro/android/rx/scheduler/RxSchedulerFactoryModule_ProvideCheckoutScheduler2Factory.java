/*
 * Dagger Factory that provides an RxJava Scheduler for the ProvideCheckoutScheduler2 binding of
 * RxSchedulerFactoryModule; dependents receive it through get.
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
public final class RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory implements Factory<Scheduler> {
  @Override
  public final Scheduler get() {
    throw null;
  }
}
