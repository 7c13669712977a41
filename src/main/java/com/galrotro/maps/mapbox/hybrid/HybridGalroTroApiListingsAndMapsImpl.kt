/*
 * Implements both the listings API and the map-geometry API by delegating to two Retrofit
 * services, one per endpoint, built once in the initializer. Each service gets an OkHttp client
 * from a per-URL cache that carries the injected application and network interceptors. Each
 * Retrofit instance also gets a call adapter that subscribes Rx calls on the given scheduler.
 * Listing calls are forwarded unchanged, while map lookups run inside rxSingle to come back as a
 * Single.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.gson.MapsGson
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HybridGalroTroApiListingsAndMapsImpl(
    listingsEndpoint: HttpUrl,
    tilesEndpoint: HttpUrl,
    private val interceptors: List<Interceptor>,
    private val networkInterceptors: List<Interceptor>,
    private val converterFactories: List<Converter.Factory>,
    apiScheduler: Scheduler
) : ListingsApi, GalroTroApiMaps {

    /**
     * Caches one client per base URL, so endpoints that compare equal share a client.
     */
    private val clientMap = mutableMapOf<HttpUrl, OkHttpClient>()
    private val clientCreateLock = Object()

    private fun getClientForEndpoint(url: HttpUrl, timeout: Long? = null): OkHttpClient {
        // Checks the cache, then re-checks under the lock before building, so concurrent first
        // calls for one URL build a single client. The timeout only takes effect when the client
        // is first built; a later call for a cached URL gets the existing client whatever timeout
        // it passes.
        return clientMap[url] ?: synchronized(clientCreateLock) {
            clientMap[url] ?: OkHttpClient.Builder().apply {
                interceptors.forEach { addInterceptor(it) }
                networkInterceptors.forEach { addNetworkInterceptor(it) }
                timeout?.let {
                    readTimeout(it, TimeUnit.SECONDS)
                }
            }.build().apply {
                clientMap[url] = this
            }
        }
    }

    private val listingsService: ListingsApi
    private val mapsService: GalroTroApiServiceMaps

    private fun createService(
        serviceClass: Class<*>,
        url: HttpUrl,
        factory: GsonConverterFactory,
        scheduler: Scheduler,
        client: OkHttpClient
    ): Any? {
        val builder = Retrofit.Builder().apply {
            client(client)
            baseUrl(url)
            addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            addConverterFactory(factory)
            // Retrofit consults converter factories in the order they were added, so the Gson
            // factory passed in is tried before the injected ones.
            converterFactories.forEach { addConverterFactory(it) }
        }
        return builder.build().create(serviceClass)
    }

    init {
        listingsService = createService(
            ListingsApi::class.java,
            listingsEndpoint,
            GsonConverterFactory.create(MapsGson.legacyListingsGson),
            apiScheduler,
            // 20 second read timeout for the listings client
            client = getClientForEndpoint(listingsEndpoint, 20)
        ) as ListingsApi

        // If both endpoints are equal, this reuses the cached listings client, along with its 20
        // second read timeout.
        mapsService = createService(
            GalroTroApiServiceMaps::class.java,
            tilesEndpoint,
            GsonConverterFactory.create(MapsGson.legacyListingsGson),
            apiScheduler,
            getClientForEndpoint(tilesEndpoint)
        ) as GalroTroApiServiceMaps
    }

    override fun getListingsV2(
        eventId: Long,
        sixpackClientId: String,
        params: Map<String, String>?,
        etag: String?,
        market: String?
    ): Single<ApiListingResponse> {
        return listingsService.getListingsV2(
            eventId,
            sixpackClientId,
            params,
            etag,
            market
        )
    }

    override suspend fun getListingById(
        eventId: Long,
        listingId: String?,
        marketName: String?,
        sixpackClientId: String
    ): ListingsResponse = listingsService.getListingById(eventId, listingId, marketName, sixpackClientId)

    override fun mapByUrl(mapUrl: String): Single<MapGeometryResponse> {
        // A null response fails the !! check, and the thrown exception reaches subscribers as the
        // Single's error.
        return rxSingle { mapsService.mapByUrl(mapUrl, 1)!! }
    }
}
