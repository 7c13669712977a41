package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiService
import com.galrotro.android.network.AndroidX509TrustManagerProvider
import com.galrotro.android.network.KeyStoreProvider
import com.galrotro.android.network.X509TrustManagerProvider
import com.galrotro.api.contract.GalroTroApiServiceUpload
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.contract.RetrofitApiFactory
import com.galrotro.api.contract.service.GalroTroApiService
import com.galrotro.api.gson.GalroTroGson
import dagger.Module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The legacy api clients, built over the Retrofit instance the component hands in (its base url,
 * OkHttp client, converters and call adapters).
 */
@Module
class ApiModule {

    companion object {
        /**
         * The v2 client: its main service creates each service interface on first use from the
         * given Retrofit, and uploads go through their own service over the same Retrofit.
         */
        @JvmStatic
        fun provideApiV2(retrofit: Retrofit): GalroTroApiV2 {
            val apiFactory = RetrofitApiFactory(retrofit)
            // The legacy ticket-group models are read with Gson (their fields carry @SerializedName),
            // so their service takes the same Retrofit with the app's Gson converter ahead of the others.
            val legacyGsonApiFactory = RetrofitApiFactory(retrofit.newBuilder()
                .also { it.converterFactories().add(0, GsonConverterFactory.create(GalroTroGson.INSTANCE.standardGson)) }
                .build())
            return GalroTroApiV2(
                retrofit.baseUrl(),
                GalroTroApiService(apiFactory, legacyGsonApiFactory),
                apiFactory.create(GalroTroApiServiceUpload::class.java),
            )
        }

        /**
         * The core calls are served by the same v2 client.
         */
        @JvmStatic
        fun provideCoreGalroTroApi(apiV2: GalroTroApiV2): CoreGalroTroApi = apiV2

        /**
         * The venue-link lookup goes through the same Retrofit as the other legacy clients.
         */
        @JvmStatic
        fun provideEventVenueLinkApiService(retrofit: Retrofit): EventVenueLinkApiService =
            retrofit.create(EventVenueLinkApiService::class.java)

        /**
         * The trust manager source built over the app's key store.
         */
        @JvmStatic
        fun provideX509TrustManagerProvider(keyStoreProvider: KeyStoreProvider): X509TrustManagerProvider =
            AndroidX509TrustManagerProvider(keyStoreProvider)
    }
}
