/*
 * Dagger factory for DiscoveryController from DiscoveryActivityModule; its annotations list no
 * qualifier or scope, and get() reads no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.DiscoveryController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiscoveryActivityModule_ProvideDiscoveryControllerFactory implements Factory<DiscoveryController> {
  @Override
  public DiscoveryController get() {
    throw null;
  }
}
