/*
 * Dagger factory that supplies the BrowseApi. When the MOCK_BROWSE_API development flag is on, it
 * returns a FakeBrowseApi. Otherwise it asks Retrofit to create an implementation from the
 * standard factory's default factory. The instance get resolves both providers on each call, so
 * the flag is read every time an API is requested.
 */
package com.galrotro.android.browse.di

import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.android.browse.data.api.BrowseApi
import com.galrotro.android.browse.data.api.FakeBrowseApi
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.networking.di.constraint.SgApiFactory
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions

public class BrowseModule_ProvidesBrowseApiFactory(
  private val module: BrowseModule,
  private val factory: Provider<SgApiFactory.Standard>,
  private val isDevelopmentFlagEnabled: Provider<IsDevelopmentFlagEnabledLogic>,
) : Factory<BrowseApi> {
  override fun `get`(): BrowseApi = providesBrowseApi(module, factory.get(), isDevelopmentFlagEnabled.get())

  public companion object {
    @JvmStatic
    public fun providesBrowseApi(
      module: BrowseModule,
      factory: SgApiFactory.Standard,
      isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic
    ): BrowseApi {
      val api: BrowseApi
      // The flag logic is invoked as a function, so the choice is made per provision rather than
      // once at startup.
      api = if (isDevelopmentFlagEnabled(DevelopmentFlag.MOCK_BROWSE_API)) {
        FakeBrowseApi()
      } else {
        (factory.defaultFactory as RetrofitApiFactory).retrofit.create(BrowseApi::class.java)
      }
      // Throws NullPointerException with this message if api is null.
      return Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
