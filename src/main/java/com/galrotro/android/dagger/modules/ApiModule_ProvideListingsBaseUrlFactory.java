/*
 * Builds the AndroidSslBaseUrl used for listings from an SSL factory provider, an X509 trust
 * manager provider and a logger, leaving the construction to ApiModule.provideListingsBaseUrl. The
 * factory keeps only provider references and resolves all three on every get(), so it returns
 * whatever the module method builds at that moment.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.network.SslFactoryProvider;
import com.galrotro.android.network.X509TrustManagerProvider;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideListingsBaseUrlFactory implements Factory<AndroidSslBaseUrl> {
  private final ApiModule module;
  private final Provider<SslFactoryProvider> sslFactoryProvider;
  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Arguments resolve left to right: SSL factory, then trust manager, then logger. A null result
   * throws NullPointerException with the message below.
   */
  @Override
  public final AndroidSslBaseUrl get() {
    return Preconditions.checkNotNull(
        ApiModule.provideListingsBaseUrl(
            sslFactoryProvider.get(), x509TrustManagerProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * The asserts reject null providers only when assertions are enabled, and without them a null
   * provider fails at get().
   */
  private ApiModule_ProvideListingsBaseUrlFactory(ApiModule module, Provider<SslFactoryProvider> sslFactoryProvider, Provider<X509TrustManagerProvider> x509TrustManagerProvider, Provider<Logger> loggerProvider) {
      assert module != null;
      this.module = module;
      assert sslFactoryProvider != null;
      this.sslFactoryProvider = sslFactoryProvider;
      assert x509TrustManagerProvider != null;
      this.x509TrustManagerProvider = x509TrustManagerProvider;
      assert loggerProvider != null;
      this.loggerProvider = loggerProvider;
  }
  public static Factory<AndroidSslBaseUrl> create(ApiModule module, Provider<SslFactoryProvider> sslFactoryProvider, Provider<X509TrustManagerProvider> x509TrustManagerProvider, Provider<Logger> loggerProvider) {
      return new ApiModule_ProvideListingsBaseUrlFactory(module, sslFactoryProvider, x509TrustManagerProvider, loggerProvider);
  }
}
