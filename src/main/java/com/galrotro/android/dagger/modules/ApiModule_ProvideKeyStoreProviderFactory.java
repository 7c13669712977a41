/*
 * Produces a KeyStoreProvider from the Android Application supplied by its provider, via
 * ApiModule.provideKeyStoreProvider.
 */
package com.galrotro.android.dagger.modules;

import android.app.Application;

import com.galrotro.android.network.KeyStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideKeyStoreProviderFactory implements Factory<KeyStoreProvider> {
  private final ApiModule module;
  private final Provider<Application> applicationProvider;

  /**
   * The Application is fetched on each call and passed straight through; a null return throws
   * NullPointerException carrying the message below.
   */
  @Override
  public final KeyStoreProvider get() {
    return Preconditions.checkNotNull(
        ApiModule.provideKeyStoreProvider(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  private ApiModule_ProvideKeyStoreProviderFactory(ApiModule module, Provider<Application> applicationProvider) {
      assert module != null;
      this.module = module;
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
  }
  /**
   * This is the only way to obtain the factory, since the constructor is private.
   */
  public static Factory<KeyStoreProvider> create(ApiModule module, Provider<Application> applicationProvider) {
      return new ApiModule_ProvideKeyStoreProviderFactory(module, applicationProvider);
  }
}
