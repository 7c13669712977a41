/*
 * Dagger factory for DiscoveryApi from the discovery filter package: a component calls get() for
 * that type, and the annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.filter.DiscoveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseDiscoveryModule_ProvideDiscoveryApiFactory implements Factory<DiscoveryApi> {
  @Override
  public DiscoveryApi get() {
    throw null;
  }
}
