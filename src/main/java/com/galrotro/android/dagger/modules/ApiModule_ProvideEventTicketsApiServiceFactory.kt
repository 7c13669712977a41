/*
 * Exposes the Dagger provider for the event tickets API service. The static provide method wraps
 * the essential API factory with mock-tickets support gated by the development-flag logic, casts
 * the result to a Retrofit-backed factory and asks its Retrofit instance for an
 * EventTicketsApiService implementation.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiService
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.factory.withMockTicketsApiSupport
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class ApiModule_ProvideEventTicketsApiServiceFactory : Factory<EventTicketsApiService> {
    override fun get(): EventTicketsApiService {
        throw NullPointerException()
    }

    companion object {
        /**
         * The cast throws ClassCastException if the wrapped factory is not a RetrofitApiFactory,
         * and checkNotNullFromProvides throws if create returns null.
         */
        @JvmStatic
        fun provideEventTicketsApiService(
            module: ApiModule,
            factory: SgApiFactory.Essential,
            logic: IsDevelopmentFlagEnabledLogic,
        ): EventTicketsApiService =
            Preconditions.checkNotNullFromProvides((factory.withMockTicketsApiSupport(logic) as RetrofitApiFactory).retrofit.create(EventTicketsApiService::class.java))
    }
}
