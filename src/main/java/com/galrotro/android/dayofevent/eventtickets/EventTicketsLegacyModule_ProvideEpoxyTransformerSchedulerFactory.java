/*
 * Dagger Factory binding an RxJava 2 Scheduler from io.reactivex, the one named for the Epoxy
 * transformer, returned to the component through get().
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsLegacyModule_ProvideEpoxyTransformerSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    throw null;
  }
}
