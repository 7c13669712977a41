/*
 * Supplies an AndroidSslBaseUrl to the dependency graph by handing the Logger from its provider to
 * the static ApiModule.provideTilesBaseUrl and rejecting a null result.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTilesBaseUrlFactory implements Factory<AndroidSslBaseUrl> {
  private final ApiModule module;

  private final Provider<Logger> loggerProvider;

  private ApiModule_ProvideTilesBaseUrlFactory(ApiModule module, Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AndroidSslBaseUrl get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideTilesBaseUrl returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
            ApiModule.provideTilesBaseUrl(loggerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidSslBaseUrl> create(ApiModule module, Provider<Logger> loggerProvider) {
    return new ApiModule_ProvideTilesBaseUrlFactory(module, loggerProvider);
  }
}
