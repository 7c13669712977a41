/*
 * Exposes EventTicketsRefetcher to Dagger through Factory.get, the only member of this final
 * class, and its scope and qualifier metadata annotations carry no arguments.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory implements Factory<EventTicketsRefetcher> {
  public EventTicketsRefetcher get() {
    throw null;
  }
}
