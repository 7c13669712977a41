/*
 * Dagger factory for StateStoredIdPersistence from the state package: a component calls get()
 * whenever it needs that type, and no scope or qualifier names are given.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.state.StateStoredIdPersistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideStateStoreIdPersistenceFactory implements Factory<StateStoredIdPersistence> {
  @Override
  public StateStoredIdPersistence get() {
    throw null;
  }
}
