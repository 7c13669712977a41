/*
 * Dagger Factory typed to RecentLocationsStore; the generated component calls its get method
 * whenever that dependency must be supplied to a consumer.
 */
package com.galrotro.android.db;

import com.galrotro.android.history.location.RecentLocationsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideRecentLocationsStoreFactory implements Factory<RecentLocationsStore> {
  @Override
  public final RecentLocationsStore get() {
    throw null;
  }
}
