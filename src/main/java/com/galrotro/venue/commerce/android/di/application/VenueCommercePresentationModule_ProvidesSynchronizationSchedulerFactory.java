/*
 * Implements Dagger's Factory for an RxJava Scheduler. It has no fields, so get() takes its result
 * from no injected dependency.
 */
package com.galrotro.venue.commerce.android.di.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommercePresentationModule_ProvidesSynchronizationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    throw null;
  }
}
