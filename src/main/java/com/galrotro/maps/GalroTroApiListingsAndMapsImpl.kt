/*
 * Implements both the listings API and the map geometry API over Retrofit services that are built
 * once in the constructor. Each service gets an OkHttpClient cached per base URL and built from
 * the injected interceptors, along with a Gson converter placed ahead of the injected factories
 * and an RxJava2 call adapter bound to the given scheduler. Listings responses pass through the
 * response converter before they reach callers, while map geometry comes from a suspend call that
 * is bridged to a Single.
 */
package com.galrotro.maps

import com.galrotro.maps.contract.GalroTroApiServiceListings
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.gson.MapsGson
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GalroTroApiListingsAndMapsImpl(
    listingsUrl: HttpUrl,
    mapsUrl: HttpUrl,
    private val responseConverter: GalroTroApiListingsResponseConverter,
    private val interceptors: List<Interceptor>,
    private val networkInterceptors: List<Interceptor>,
    private val converterFactories: List<Converter.Factory>,
    scheduler: Scheduler
) : GalroTroApiListings, GalroTroApiMaps {

    /**
     * Caches one client per base URL, so if listingsUrl and mapsUrl are equal, both services share
     * a single OkHttpClient and its interceptors.
     */
    private val clientMap = LinkedHashMap<HttpUrl, OkHttpClient>()
    // Prevents 2 threads from creating different client for same api URL
    private val clientCreateLock = Any()

    private val listingsService: GalroTroApiServiceListings
    private val mapsService: GalroTroApiServiceMaps

    init {
        listingsService = getRestAdapter(
            GalroTroApiServiceListings::class.java,
            listingsUrl,
            GsonConverterFactory.create(MapsGson.legacyListingsGson),
            scheduler
        )

        mapsService = getRestAdapter(
            GalroTroApiServiceMaps::class.java,
            mapsUrl,
            GsonConverterFactory.create(MapsGson.legacyListingsGson),
            scheduler
        )
    }

    override fun listings(
        accessCode: String?,
        version: Long,
        params: Map<String, String>?,
        androidId: String
    ): Single<ListingsResponseMeta> {
        // A null params map becomes an empty one, so the service always receives a non-null query
        // map.
        val params = params ?: HashMap()
        // The raw response is flattened through the response converter, which also receives
        // accessCode, so callers only ever see ListingsResponseMeta.
        return listingsService
            .listings(
                androidId,
                version,
                params,
                accessCode
            )
            .flatMap { response: ListingsResponse -> responseConverter.convertListingsResponse(response, accessCode) }
    }

    override fun mapByUrl(
        mapUrl: String
    ): Single<MapGeometryResponse> {
        // rxSingle runs the suspend call when the Single is subscribed; a null body throws on !!,
        // and that exception is delivered as the Single's error.
        return rxSingle { mapsService.mapByUrl(mapUrl, 1)!! }
    }

    private fun <T> getRestAdapter(
        serviceEndpoint: Class<T>,
        url: HttpUrl,
        converterFactory: Converter.Factory,
        scheduler: Scheduler
    ): T {
        var retrofit: Retrofit? = null
        var retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        // The map is checked once without the lock for the common cached case and again inside it,
        // so only one client is built per URL.
        var client = clientMap[url]
        if (client == null) {
            synchronized(clientCreateLock) {
                client = clientMap[url]
                if (client == null) {
                    client = OkHttpClient.Builder().let { builder ->
                        for (interceptor in interceptors) {
                            builder.addInterceptor(interceptor)
                        }
                        for (interceptor in networkInterceptors) {
                            builder.addNetworkInterceptor(interceptor)
                        }
                        builder.build()
                    }
                    clientMap.put(url, client!!)
                }
            }
        }

        // Retrofit consults converter factories in the order they were added, so the Gson
        // converter passed in wins over any injected factory that could handle the same type.
        retrofit = retrofitBuilder
            .client(client!!)
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .addConverterFactory(converterFactory).let { builder ->
                for (factory in converterFactories) {
                    builder.addConverterFactory(factory)
                }
                builder.build()
            }

        return retrofit.create(serviceEndpoint)
    }
}
