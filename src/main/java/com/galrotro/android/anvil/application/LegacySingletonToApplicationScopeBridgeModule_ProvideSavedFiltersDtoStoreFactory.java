/*
 * Dagger Factory for the SavedFiltersDtoStore binding from the history filters database package.
 * The bridge module supplies the store, and a component obtains it via get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.db.history.filters.SavedFiltersDtoStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideSavedFiltersDtoStoreFactory implements Factory<SavedFiltersDtoStore> {
  @Override
  public SavedFiltersDtoStore get() {
    throw null;
  }
}
