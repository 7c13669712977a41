/*
 * Dagger factory that exposes the markets controller under the AppInitializable type, so app
 * start-up code can call initialize on it.
 */
package com.galrotro.android.listing;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the MarketsController as an AppInitializable.
 */
public final class MarketsModule_ProvideMarketsControllerAppInitializableFactory implements Factory<AppInitializable> {
  private final MarketsModule module;

  /**
   * Supplies the controller instance returned by get.
   */
  private final Provider<MarketsController> ticketsControllerProvider;

  private MarketsModule_ProvideMarketsControllerAppInitializableFactory(MarketsModule module,
      Provider<MarketsController> ticketsControllerProvider) {
    assert module != null;
    this.module = module;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
  }

  @Override
  public AppInitializable get() {
    // Hands back the provider's controller unchanged, so initialization and market requests use
    // the same object only if that provider returns one shared instance. A null from the provider
    // fails here with this message instead of later.
    return Preconditions.checkNotNull(ticketsControllerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");

  }

  public static Factory<AppInitializable> create(MarketsModule module,
      Provider<MarketsController> ticketsControllerProvider) {
    return new MarketsModule_ProvideMarketsControllerAppInitializableFactory(module, ticketsControllerProvider);
  }
}
