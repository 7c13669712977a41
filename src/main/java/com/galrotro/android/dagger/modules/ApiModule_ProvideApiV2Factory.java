package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the v2 API client from the Retrofit instance.
 */
public final class ApiModule_ProvideApiV2Factory implements Factory<GalroTroApiV2> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Each call resolves the provider again, so any sharing depends on how it is scoped.
   */
  @Override
  public final GalroTroApiV2 get() {
    // If provideApiV2 returns null, this throws NullPointerException with the message below
    // instead of handing null to callers.
    return Preconditions.checkNotNull(
        ApiModule.provideApiV2(
            retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  private ApiModule_ProvideApiV2Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
      // These asserts run only when assertions are enabled; otherwise a null provider fails at the
      // first get().
      assert module != null;
      this.module = module;
      assert retrofitProvider != null;
      this.retrofitProvider = retrofitProvider;
  }
  public static Factory<GalroTroApiV2> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
      return new ApiModule_ProvideApiV2Factory(module, retrofitProvider);
  }
}
