package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.data.api.SellActivityDetailApi
import com.galrotro.networking.di.constraint.SgApiFactory

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The API factory is pulled from the Provider inside get(), so building this factory does not
 * need it yet.
 */
public class SellActivityDetailModule_ProvidesSellActivityDetailApiFactory(
  private val factory: Provider<SgApiFactory.Standard>,
) :
    Factory<SellActivityDetailApi> {
  override fun get(): SellActivityDetailApi {
    return providesSellActivityDetailApi(factory.get())
  }

  public companion object {
    @JvmStatic
    public
        /**
         * A fresh SellActivityDetailModule per call builds the API; a null result throws.
         */
        fun providesSellActivityDetailApi(factory: SgApiFactory.Standard): SellActivityDetailApi =
        Preconditions.checkNotNullFromProvides(SellActivityDetailModule().ProvidesSellActivityDetailApi(factory))
  }
}
