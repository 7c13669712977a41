/*
 * Dagger factory typed to EventVenueLinkRepository from the venue package, reached through
 * Factory.get, and its scope and qualifier metadata annotations are empty.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketsVenueApiRepositoryFactory implements Factory<EventVenueLinkRepository> {
  public EventVenueLinkRepository get() {
    throw null;
  }
}
