/*
 * Supplies an AndroidSslBaseUrl built from a fixed HTTPS base address together with an SSL
 * factory, a trust manager and a logger, each drawn from its own upstream provider. The static
 * create method wires the module and the three providers into an instance. Every get call resolves
 * those three in order and constructs a new endpoint object.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.network.SslFactoryProvider;
import com.galrotro.android.network.X509TrustManagerProvider;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseApiModule_ProvideApiEndpointFactory implements Factory<AndroidSslBaseUrl> {
  private final ReleaseApiModule module;

  private final Provider<SslFactoryProvider> sslFactoryProvider;

  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;

  private final Provider<Logger> loggerProvider;

  @Override
  public final AndroidSslBaseUrl get() {
    SslFactoryProvider sslFactory = sslFactoryProvider.get();
    X509TrustManagerProvider trustManager = x509TrustManagerProvider.get();
    Logger logger = loggerProvider.get();
    // The base address is a string literal, so pointing at another server means changing this
    // string or binding a different factory.
    return (AndroidSslBaseUrl) Preconditions.checkNotNull(
        new AndroidSslBaseUrl("https://api.ticketing.example/2/", sslFactory, trustManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ReleaseApiModule_ProvideApiEndpointFactory(
      ReleaseApiModule module,
      Provider<SslFactoryProvider> sslFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<Logger> loggerProvider) {
    // The asserts are the only null checks on the arguments, and they are skipped unless
    // assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert sslFactoryProvider != null;
    this.sslFactoryProvider = sslFactoryProvider;
    assert x509TrustManagerProvider != null;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static Factory<AndroidSslBaseUrl> create(
      ReleaseApiModule module,
      Provider<SslFactoryProvider> sslFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ReleaseApiModule_ProvideApiEndpointFactory(module, sslFactoryProvider, x509TrustManagerProvider, loggerProvider);
  }
}
