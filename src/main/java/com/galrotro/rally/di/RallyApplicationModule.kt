/*
 * Builds the Retrofit-backed WidgetsApi for the Metro graph by wrapping the essential API factory
 * with mock tickets API support, gated by the development flag logic, and letting its Retrofit
 * instance create the interface. The nested factory pulls both dependencies from their providers
 * on every invoke and forwards them to the provide method.
 */
package com.galrotro.rally.di

import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.factory.withMockTicketsApiSupport
import com.galrotro.rally.data.api.WidgetsApi
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

/**
 * Default 'factory' of [com.galrotro.rally.data.api.WidgetsApi]
 */
@BindingContainer
class RallyApplicationModule {
    @Provides
    fun providesWidgetsApi(
        factory: SgApiFactory.Essential,
        isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    ): WidgetsApi {
        // The cast throws ClassCastException unless the wrapped factory is a RetrofitApiFactory,
        // and the cast is needed to reach its retrofit property.
        val apiFactory = factory.withMockTicketsApiSupport(isDevelopmentFlagEnabledLogic) as RetrofitApiFactory
        // Retrofit returns a proxy that implements WidgetsApi from its annotated methods.
        return apiFactory.retrofit.create(WidgetsApi::class.java)
    }

    class ProvidesWidgetsApiMetroFactory(
        @JvmField val instance: RallyApplicationModule,
        @JvmField val factory: Provider<SgApiFactory.Essential>,
        @JvmField val isDevelopmentFlagEnabledLogic: Provider<IsDevelopmentFlagEnabledLogic>,
    ) : Provider<WidgetsApi> {
        override fun invoke(): WidgetsApi = instance.providesWidgetsApi(factory(), isDevelopmentFlagEnabledLogic())
    }
}
