/*
 * Supplies the IterableJwtApi Retrofit service from the standard SgApiFactory in two ways: as a
 * @Provides function, and as a Provider wrapper that waits until it is invoked to resolve the
 * factory.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.notificationhub.data.api.IterableJwtApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

public interface NotificationHubModule {

    public companion object {
        @Provides
        public fun provideIterableJwtApi(factory: SgApiFactory.Standard): IterableJwtApi {
            // The cast throws ClassCastException if the default factory is not a
            // RetrofitApiFactory, because its retrofit instance is needed to create the service.
            val defaultFactory = factory.defaultFactory as RetrofitApiFactory
            return defaultFactory.retrofit.create(IterableJwtApi::class.java)
        }

        public class ProvideIterableJwtApiMetroFactory(
            @JvmField public val factory: Provider<SgApiFactory.Standard>,
        ) : Provider<IterableJwtApi> {
            /**
             * Resolves the factory provider on every invoke and then calls provideIterableJwtApi,
             * so both paths build the API the same way.
             */
            override fun invoke(): IterableJwtApi = provideIterableJwtApi(factory())
        }
    }
}
