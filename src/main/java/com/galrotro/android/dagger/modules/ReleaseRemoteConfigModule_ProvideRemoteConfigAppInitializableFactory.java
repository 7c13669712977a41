/*
 * Exposes the RemoteConfig obtained from its provider under the AppInitializable binding, with no
 * wrapping or construction of its own. create stores the module and the provider for later get
 * calls.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.app.AppInitializable;
import com.galrotro.android.configuration.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseRemoteConfigModule_ProvideRemoteConfigAppInitializableFactory implements Factory<AppInitializable> {
  private final ReleaseRemoteConfigModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  @Override
  public final AppInitializable get() {
    RemoteConfig result = remoteConfigProvider.get();
    // Unlike the factories that call new, this result comes straight from another provider, so a
    // null from it is caught here as a NullPointerException with this message.
    return (AppInitializable) Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  private ReleaseRemoteConfigModule_ProvideRemoteConfigAppInitializableFactory(ReleaseRemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider) {
    assert module != null;
    this.module = module;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static Factory<AppInitializable> create(ReleaseRemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider) {
    return new ReleaseRemoteConfigModule_ProvideRemoteConfigAppInitializableFactory(module, remoteConfigProvider);
  }
}
