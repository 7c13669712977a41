/*
 * Supplies an SslFactoryProvider to the dependency graph by pairing a key-manager provider and an
 * X.509 trust-manager provider inside a new AndroidSslFactoryProvider. Callers obtain an instance
 * through create, which stores the module and the two upstream providers. Each get call then pulls
 * both dependencies and builds a fresh object, so nothing is cached at this level.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AndroidSslFactoryProvider;
import com.galrotro.android.network.KeyManagerFactoryProvider;
import com.galrotro.android.network.SslFactoryProvider;
import com.galrotro.android.network.X509TrustManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseApiModule_ProvideAndroidSslFactoryProviderFactory implements Factory<SslFactoryProvider> {
  private final ReleaseApiModule module;

  private final Provider<KeyManagerFactoryProvider> keyManagerFactoryProvider;

  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;

  @Override
  public final SslFactoryProvider get() {
    KeyManagerFactoryProvider keyManagerFactory = keyManagerFactoryProvider.get();
    X509TrustManagerProvider trustManager = x509TrustManagerProvider.get();
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when its
    // argument is null; otherwise it returns the argument unchanged.
    return (SslFactoryProvider) Preconditions.checkNotNull(
        new AndroidSslFactoryProvider(keyManagerFactory, trustManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ReleaseApiModule_ProvideAndroidSslFactoryProviderFactory(
      ReleaseApiModule module,
      Provider<KeyManagerFactoryProvider> keyManagerFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert keyManagerFactoryProvider != null;
    this.keyManagerFactoryProvider = keyManagerFactoryProvider;
    assert x509TrustManagerProvider != null;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
  }

  public static Factory<SslFactoryProvider> create(
      ReleaseApiModule module,
      Provider<KeyManagerFactoryProvider> keyManagerFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider) {
    return new ReleaseApiModule_ProvideAndroidSslFactoryProviderFactory(module, keyManagerFactoryProvider, x509TrustManagerProvider);
  }
}
