/*
 * Supplies `SellActivityDetailApi` by having Retrofit generate it from the interface, using the
 * default Retrofit instance of the standard API factory.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.data.api.SellActivityDetailApi
import com.galrotro.networking.di.constraint.SgApiFactory

import dagger.Module
import dagger.Provides

@Module
class SellActivityDetailModule {

    @Provides
    fun ProvidesSellActivityDetailApi(factory: SgApiFactory.Standard): SellActivityDetailApi =
        factory.defaultFactory.retrofit.create(SellActivityDetailApi::class.java)
}
