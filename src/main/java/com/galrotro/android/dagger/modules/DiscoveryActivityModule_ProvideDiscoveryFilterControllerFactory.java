/*
 * Dagger factory for DiscoveryFilterController from DiscoveryActivityModule; its annotations list
 * no qualifier or scope, and it holds no providers for get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.filter.DiscoveryFilterController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiscoveryActivityModule_ProvideDiscoveryFilterControllerFactory implements Factory<DiscoveryFilterController> {
  @Override
  public DiscoveryFilterController get() {
    throw null;
  }
}
