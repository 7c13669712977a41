/*
 * Implements Dagger's Factory contract for RecentLocationsStore, which gives generated component
 * code a get() method through which it requests the store.
 */
package com.galrotro.android.db;

import com.galrotro.android.history.location.RecentLocationsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideRecentLocationsStoreFactory implements Factory<RecentLocationsStore> {
  @Override
  public RecentLocationsStore get() {
    throw null;
  }
}
