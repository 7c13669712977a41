/*
 * Supplies StaticMapDataBridge objects through the bridge's no-argument constructor and needs no
 * providers.
 */
package com.galrotro.android.map;

import com.galrotro.maps.mapbox.StaticMapDataBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaticMapDataModule_ProvideMapDataBridgeFactory implements Factory<StaticMapDataBridge> {
  private final StaticMapDataModule module;

  /**
   * Each call returns a new bridge and this class does no caching, so repeated calls never hand
   * out the same instance.
   */
  @Override public StaticMapDataBridge get() {
    return Preconditions.checkNotNull(
        new StaticMapDataBridge(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private StaticMapDataModule_ProvideMapDataBridgeFactory(StaticMapDataModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<StaticMapDataBridge> create(StaticMapDataModule module) {  
    return new StaticMapDataModule_ProvideMapDataBridgeFactory(module);
  }
}
