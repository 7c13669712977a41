/*
 * Implements Dagger's Factory for EventVenueLinkRepository, so consumers of the venue link
 * repository receive it through this class's get() method instead of constructing it directly.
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
public final class DayOfEventRepositoryModule_ProvideEventTicketsVenueApiRepositoryFactory implements Factory<EventVenueLinkRepository> {
  @Override
  public final EventVenueLinkRepository get() {
    throw null;
  }
}
