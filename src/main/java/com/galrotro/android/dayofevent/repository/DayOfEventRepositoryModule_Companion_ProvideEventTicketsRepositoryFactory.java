/*
 * Dagger factory for EventTicketsRepository that hands out an instance through Factory.get, and
 * its metadata annotations name neither a scope nor a qualifier for this binding.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory implements Factory<EventTicketsRepository> {
  public EventTicketsRepository get() {
    throw null;
  }
}
