package com.galrotro.android.dagger.modules;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.data.PrimaryMarketDisplayNameProvider;
import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Builds the v2 API client from the application, logger, secure base URL, interceptor list and
 * display-name provider.
 */
public final class ApiModule_ProvideApiV2Factory implements Factory<GalroTroApiV2> {
  private final ApiModule module;
  private final Provider<GalroTroApplication> applicationProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<AndroidSslBaseUrl> baseurlSecureProvider;
  private final Provider<List<Interceptor>> interceptorsProvider;
  private final Provider<PrimaryMarketDisplayNameProvider> primaryMarketDisplayNameProvider;

  /**
   * Each call resolves all five providers again, in argument order, so any sharing depends on how
   * those providers are scoped.
   */
  @Override
  public final GalroTroApiV2 get() {
    // If provideApiV2 returns null, this throws NullPointerException with the message below
    // instead of handing null to callers.
    return Preconditions.checkNotNull(
        ApiModule.provideApiV2(
            applicationProvider.get(),
            loggerProvider.get(),
            baseurlSecureProvider.get(),
            interceptorsProvider.get(),
            primaryMarketDisplayNameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  private ApiModule_ProvideApiV2Factory(ApiModule module, Provider<GalroTroApplication> applicationProvider, Provider<Logger> loggerProvider, Provider<AndroidSslBaseUrl> baseurlSecureProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<PrimaryMarketDisplayNameProvider> primaryMarketDisplayNameProvider) {
      // These asserts run only when assertions are enabled; otherwise a null provider fails at the
      // first get().
      assert module != null;
      this.module = module;
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
      assert loggerProvider != null;
      this.loggerProvider = loggerProvider;
      assert baseurlSecureProvider != null;
      this.baseurlSecureProvider = baseurlSecureProvider;
      assert interceptorsProvider != null;
      this.interceptorsProvider = interceptorsProvider;
      assert primaryMarketDisplayNameProvider != null;
      this.primaryMarketDisplayNameProvider = primaryMarketDisplayNameProvider;
  }
  public static Factory<GalroTroApiV2> create(ApiModule module, Provider<GalroTroApplication> applicationProvider, Provider<Logger> loggerProvider, Provider<AndroidSslBaseUrl> baseurlSecureProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<PrimaryMarketDisplayNameProvider> primaryMarketDisplayNameProvider) {
      return new ApiModule_ProvideApiV2Factory(module, applicationProvider, loggerProvider, baseurlSecureProvider, interceptorsProvider, primaryMarketDisplayNameProvider);
  }
}
