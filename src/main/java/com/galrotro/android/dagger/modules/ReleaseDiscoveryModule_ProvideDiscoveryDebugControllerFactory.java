/*
 * Dagger factory for DiscoveryDebugController in the release discovery module: components obtain
 * that type through get(), and its metadata annotations carry no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.DiscoveryDebugController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseDiscoveryModule_ProvideDiscoveryDebugControllerFactory implements Factory<DiscoveryDebugController> {
  @Override
  public DiscoveryDebugController get() {
    throw null;
  }
}
