/*
 * Exposes a SevenpackClient as the AppInitializable binding. Each get() asks the client provider
 * for an instance and returns it as AppInitializable, so that provider's scoping decides whether
 * callers share one client. Instances are built only through create().
 */
package com.galrotro.android.sevenpack;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SevenpackModule_ProvideSevenpackClientAppInitializableFactory implements Factory<AppInitializable> {
  private final SevenpackModule module;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  private SevenpackModule_ProvideSevenpackClientAppInitializableFactory(
      SevenpackModule module,
      Provider<SevenpackClient> sevenpackClientProvider) {
    assert module != null;
    this.module = module;
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
  public AppInitializable get() {
    // checkNotNull throws a NullPointerException with this message if the provider yields null.
    return Preconditions.checkNotNull(
        (AppInitializable) sevenpackClientProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInitializable> create(
      SevenpackModule module,
      Provider<SevenpackClient> sevenpackClientProvider) {
    return new SevenpackModule_ProvideSevenpackClientAppInitializableFactory(
        module, sevenpackClientProvider);
  }
}
