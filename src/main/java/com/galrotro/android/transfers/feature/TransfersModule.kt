/*
 * Supplies TransfersApi to the Metro graph. It builds a Retrofit service from the default factory
 * of the essential API factory.
 */
package com.galrotro.android.transfers.feature

import com.galrotro.android.transfers.data.api.TransfersApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@BindingContainer
internal class TransfersModule {
    /**
     * The cast requires defaultFactory to be a RetrofitApiFactory and throws ClassCastException
     * otherwise. Retrofit's create then builds an implementation of the TransfersApi interface
     * from its annotations.
     */
    @Provides
    public fun providesTransfersApi(
        factory: SgApiFactory.Essential,
    ): TransfersApi = (factory.defaultFactory as RetrofitApiFactory).retrofit.create(TransfersApi::class.java)

    /**
     * Every invoke calls the module method again, so Retrofit is asked to create the service on
     * each call rather than once.
     */
    class ProvidesTransfersApiMetroFactory(
        @JvmField val instance: TransfersModule,
        @JvmField val factory: Provider<SgApiFactory.Essential>,
    ) : Provider<TransfersApi> {
        override fun invoke(): TransfersApi = instance.providesTransfersApi(factory())
    }
}
