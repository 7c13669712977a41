/*
 * Exposes GooglePayPassesRepository from the eventtickets package to Dagger through Factory.get,
 * and the final class has that one member and metadata listing no scope or qualifier.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory implements Factory<GooglePayPassesRepository> {
  public GooglePayPassesRepository get() {
    throw null;
  }
}
