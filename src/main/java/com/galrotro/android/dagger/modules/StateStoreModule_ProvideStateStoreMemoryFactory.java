/*
 * Dagger Factory typed to StateStore for the memory binding; it keeps no state of its own and
 * overrides only the get() method.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.state.StateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StateStoreModule_ProvideStateStoreMemoryFactory implements Factory<StateStore> {
  @Override
  public final StateStore get() {
    throw null;
  }
}
