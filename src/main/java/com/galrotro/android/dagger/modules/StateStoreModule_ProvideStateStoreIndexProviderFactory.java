/*
 * Dagger Factory for StateStoreIdProvider, carrying Dagger's generated, scope and qualifier
 * metadata annotations; it has no fields and implements only get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.state.StateStoreIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StateStoreModule_ProvideStateStoreIndexProviderFactory implements Factory<StateStoreIdProvider> {
  @Override
  public final StateStoreIdProvider get() {
    throw null;
  }
}
