/*
 * Produces a KeyManagerFactoryProvider from the KeyStoreProvider that its provider returns, via
 * ApiModule.provideKeyManagerFactoryProvider.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.KeyManagerFactoryProvider;
import com.galrotro.android.network.KeyStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideKeyManagerFactoryProviderFactory implements Factory<KeyManagerFactoryProvider> {
  private final ApiModule module;
  private final Provider<KeyStoreProvider> keyStoreProvider;

  /**
   * The key store provider is resolved on each call, so this factory stores only provider
   * references; a null result throws NullPointerException with the message below.
   */
  @Override
  public final KeyManagerFactoryProvider get() {
    return Preconditions.checkNotNull(
        ApiModule.provideKeyManagerFactoryProvider(keyStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * The null checks here are asserts, active only when assertions are enabled at runtime.
   */
  private ApiModule_ProvideKeyManagerFactoryProviderFactory(ApiModule module, Provider<KeyStoreProvider> keyStoreProvider) {
      assert module != null;
      this.module = module;
      assert keyStoreProvider != null;
      this.keyStoreProvider = keyStoreProvider;
  }
  public static Factory<KeyManagerFactoryProvider> create(ApiModule module, Provider<KeyStoreProvider> keyStoreProvider) {
      return new ApiModule_ProvideKeyManagerFactoryProviderFactory(module, keyStoreProvider);
  }
}
