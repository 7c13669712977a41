/*
 * Supplies MapDataController instances as StaticMapDataController objects built from a
 * StaticMapDataBridge and a Logger. Both come from providers and are fetched when get runs rather
 * than when create is called.
 */
package com.galrotro.android.map;

import com.galrotro.android.contract.Logger;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.StaticMapDataBridge;
import com.galrotro.maps.mapbox.StaticMapDataController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaticMapDataModule_ProvideMapDataControllerFactory implements Factory<MapDataController> {
  private final StaticMapDataModule module;

  private final Provider<StaticMapDataBridge> bridgeProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The bridge is fetched before the logger, and a new controller is built on each call. Whether
   * two controllers share one bridge depends on what bridgeProvider returns, because the bridge
   * factory above creates a new bridge on every get.
   */
  @Override public MapDataController get() {
    StaticMapDataBridge bridge = bridgeProvider.get();
    Logger logger = loggerProvider.get();
    return Preconditions.checkNotNull(
        new StaticMapDataController(bridge, logger), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Null providers are rejected here only when assertions are enabled.
   */
  private StaticMapDataModule_ProvideMapDataControllerFactory(StaticMapDataModule module, Provider<StaticMapDataBridge> bridgeProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert bridgeProvider != null;
    this.bridgeProvider = bridgeProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static Factory<MapDataController> create(StaticMapDataModule module, Provider<StaticMapDataBridge> bridgeProvider, Provider<Logger> loggerProvider) {  
    return new StaticMapDataModule_ProvideMapDataControllerFactory(module, bridgeProvider, loggerProvider);
  }
}
