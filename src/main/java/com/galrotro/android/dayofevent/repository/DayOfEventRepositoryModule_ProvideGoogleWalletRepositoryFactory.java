/*
 * Implements Dagger's Factory for GoogleWalletRepository, so the dependency graph obtains the
 * wallet repository by calling get() on this class rather than creating it itself.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvideGoogleWalletRepositoryFactory implements Factory<GoogleWalletRepository> {
  @Override
  public final GoogleWalletRepository get() {
    throw null;
  }
}
