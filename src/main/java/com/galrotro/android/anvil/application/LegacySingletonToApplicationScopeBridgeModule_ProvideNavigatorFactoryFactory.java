/*
 * Dagger Factory through which a component obtains the bridge module's NavigatorFactory binding by
 * calling get(). No qualifier or scope is recorded for it.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.NavigatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideNavigatorFactoryFactory implements Factory<NavigatorFactory> {
  @Override
  public NavigatorFactory get() {
    throw null;
  }
}
