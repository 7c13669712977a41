/*
 * Supplies an X509TrustManagerProvider by fetching a KeyStoreProvider from its provider on each
 * get() and passing it to the static ApiModule.provideX509TrustManagerProvider.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.KeyStoreProvider;
import com.galrotro.android.network.X509TrustManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideX509TrustManagerProviderFactory
    implements Factory<X509TrustManagerProvider> {
  private final ApiModule module;

  private final Provider<KeyStoreProvider> keyStoreProvider;

  private ApiModule_ProvideX509TrustManagerProviderFactory(
      ApiModule module, Provider<KeyStoreProvider> keyStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null
    // keyStoreProvider is stored and surfaces as a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert keyStoreProvider != null;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public X509TrustManagerProvider get() {
    // keyStoreProvider.get() runs on every call, so each result is built from whatever that
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        ApiModule.provideX509TrustManagerProvider(keyStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<X509TrustManagerProvider> create(
      ApiModule module, Provider<KeyStoreProvider> keyStoreProvider) {
    return new ApiModule_ProvideX509TrustManagerProviderFactory(module, keyStoreProvider);
  }
}
