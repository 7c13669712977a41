/*
 * Dagger Factory for PerformerShareNavigable, provided by the bridge module's share-performer
 * method and requested by a component through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.PerformerShareNavigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideSharePerformerNavigableFactory implements Factory<PerformerShareNavigable> {
  @Override
  public PerformerShareNavigable get() {
    throw null;
  }
}
