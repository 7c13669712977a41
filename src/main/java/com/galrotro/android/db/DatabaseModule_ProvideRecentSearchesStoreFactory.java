/*
 * Dagger Factory typed to RecentSearchesStore; the generated component calls its get method
 * whenever that dependency must be supplied to a consumer.
 */
package com.galrotro.android.db;

import com.galrotro.android.history.search.RecentSearchesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideRecentSearchesStoreFactory implements Factory<RecentSearchesStore> {
  @Override
  public final RecentSearchesStore get() {
    throw null;
  }
}
