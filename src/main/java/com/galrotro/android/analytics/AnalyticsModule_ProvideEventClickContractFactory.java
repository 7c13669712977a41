/*
 * Produces a Retrofit-backed implementation of GalroTroApiServiceEventClick from an
 * AndroidSslBaseUrl endpoint. Each get() builds a fresh OkHttpClient and applies the endpoint's
 * SSL socket factory and trust manager when both are present. It then points Retrofit at the
 * endpoint's url with the shared standard Gson converter.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiServiceEventClick;
import com.galrotro.api.gson.GalroTroGson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnalyticsModule_ProvideEventClickContractFactory implements Factory<GalroTroApiServiceEventClick> {
  private final AnalyticsModule module;

  private final Provider<AndroidSslBaseUrl> endpointProvider;

  private final Provider<Logger> loggerProvider;

  private AnalyticsModule_ProvideEventClickContractFactory(
      AnalyticsModule module,
      Provider<AndroidSslBaseUrl> endpointProvider,
      Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GalroTroApiServiceEventClick get() {
    AndroidSslBaseUrl endpoint = endpointProvider.get();
    loggerProvider.get();
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    SSLSocketFactory sslSocketFactory = endpoint.getSslSocketFactory();
    X509TrustManager trustManager = endpoint.getX509TrustManager();
    // Only pin the custom SSL setup when both parts are available
    if (sslSocketFactory != null && trustManager != null) {
      // OkHttp's two-argument sslSocketFactory expects the trust manager that matches the socket
      // factory. When either part is null this call is skipped and the client keeps OkHttp's
      // default TLS setup.
      clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
    }
    OkHttpClient client = clientBuilder.build();
    // HttpUrl.parse returns null for a malformed endpoint url, and Retrofit's baseUrl then throws.
    // Retrofit also requires the base URL to end with '/' so that relative paths resolve under it.
    // Bodies are converted with the Gson from GalroTroGson.INSTANCE, so serialization follows its
    // standard settings.
    GalroTroApiServiceEventClick provided =
        new Retrofit.Builder()
            .client(client)
            .baseUrl(HttpUrl.parse(endpoint.url))
            .addConverterFactory(GsonConverterFactory.create(GalroTroGson.INSTANCE.getStandardGson()))
            .build()
            .create(GalroTroApiServiceEventClick.class);
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; the module, endpoint provider and logger provider must be passed in this
   * order, matching the private constructor.
   */
  public static Factory<GalroTroApiServiceEventClick> create(
      AnalyticsModule module,
      Provider<AndroidSslBaseUrl> endpointProvider,
      Provider<Logger> loggerProvider) {
    return new AnalyticsModule_ProvideEventClickContractFactory(module, endpointProvider, loggerProvider);
  }
}
