/*
 * Dagger-generated factory through which the Scheduler provided by the legacy tickets module is
 * requested via the Factory interface's get method.
 */
package com.galrotro.eventtickets.view.legacy;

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
  public final Scheduler get() {
    throw null;
  }
}
