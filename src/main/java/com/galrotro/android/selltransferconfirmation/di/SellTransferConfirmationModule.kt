/*
 * Binding container that supplies FanToFanOrdersApi by having the standard API factory's Retrofit
 * instance create the service interface.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.android.selltransferconfirmation.data.api.FanToFanOrdersApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class SellTransferConfirmationModule {
    @Provides
    fun providesFanToFanOrdersApi(factory: SgApiFactory.Standard): FanToFanOrdersApi {
        // The cast throws ClassCastException if defaultFactory is not a RetrofitApiFactory.
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(FanToFanOrdersApi::class.java)
    }
}
