/*
 * Supplies the AndroidSslBaseUrl for the event-click endpoint, combining a fixed base URL with an
 * SSL factory provider, a trust manager provider and a logger pulled from injected providers. A
 * new endpoint object is built on each get() call. The event-click contract factory reads this
 * object's url, socket factory and trust manager to configure its HTTP client.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.network.SslFactoryProvider;
import com.galrotro.android.network.X509TrustManagerProvider;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventClickEndpointFactory implements Factory<AndroidSslBaseUrl> {
  private final AnalyticsModule module;

  private final Provider<SslFactoryProvider> sslFactoryProvider;

  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled; otherwise a null is
   * stored and surfaces as a NullPointerException in get().
   */
  private AnalyticsModule_ProvideEventClickEndpointFactory(
      AnalyticsModule module,
      Provider<SslFactoryProvider> sslFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert sslFactoryProvider != null;
    this.sslFactoryProvider = sslFactoryProvider;
    assert x509TrustManagerProvider != null;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AndroidSslBaseUrl get() {
    SslFactoryProvider sslFactory = sslFactoryProvider.get();
    X509TrustManagerProvider trustManager = x509TrustManagerProvider.get();
    Logger logger = loggerProvider.get();
    // The base URL is a literal, so changing the event-click host means editing this line. It ends
    // with '/', which Retrofit requires of a base URL.
    AndroidSslBaseUrl provided =
        new AndroidSslBaseUrl("https://tickets.example/", sslFactory, trustManager, logger);
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidSslBaseUrl> create(
      AnalyticsModule module,
      Provider<SslFactoryProvider> sslFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<Logger> loggerProvider) {
    return new AnalyticsModule_ProvideEventClickEndpointFactory(module, sslFactoryProvider, x509TrustManagerProvider, loggerProvider);
  }
}
