/*
 * Contributes a GalroTroPerformerApi binding to the app scope, created by Retrofit through the
 * standard SgApiFactory's default factory.
 */
package com.galrotro.performer.di

import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.performer.data.api.galrotro.GalroTroPerformerApi

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
@BindingContainer
class PerformerModule {
    @Provides
    fun providesPerformerApi(factory: SgApiFactory.Standard): GalroTroPerformerApi {
        // The cast needs the default factory to be a RetrofitApiFactory, because its retrofit
        // instance builds the proxy that implements the API interface.
        val defaultFactory = factory.defaultFactory as RetrofitApiFactory
        return defaultFactory.retrofit.create(GalroTroPerformerApi::class.java)
    }
}
