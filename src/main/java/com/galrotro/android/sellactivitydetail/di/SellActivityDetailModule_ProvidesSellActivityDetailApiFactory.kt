package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.data.api.SellActivityDetailApi

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Retrofit is pulled from the Provider inside get(), so building this factory does not need
 * Retrofit yet.
 */
public class SellActivityDetailModule_ProvidesSellActivityDetailApiFactory(
  private val retrofit: Provider<Retrofit>,
) :
    Factory<SellActivityDetailApi> {
  override fun get(): SellActivityDetailApi {
    return providesSellActivityDetailApi(retrofit.get())
  }

  public companion object {
    @JvmStatic
    public
        /**
         * A fresh SellActivityDetailModule per call builds the API; a null result throws.
         */
        fun providesSellActivityDetailApi(retrofit: Retrofit): SellActivityDetailApi =
        Preconditions.checkNotNullFromProvides(SellActivityDetailModule().providesSellActivityDetailApi(retrofit))
  }
}
