/*
 * Builds two Retrofit services, one for legacy listings and one for map tiles, each backed by an
 * OkHttpClient cached per endpoint URL and using the profiling converter ahead of any extra
 * converter factories. legacyListings fetches through the listings service and hands each
 * response, with the access code, to the response converter, while mapByUrl exposes a suspending
 * tile call as an RxJava Single. Properties initialise in declaration order, so the client cache
 * and its lock must stay declared above the two service properties that use them.
 */
package com.galrotro.maps

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.maps.contract.GalroTroApiServiceLegacyListings
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.retrofit.ProfilingConverterFactory
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

internal class LegacyGalroTroApiListingsAndMapsImpl constructor(
    listingsEndpoint: HttpUrl,
    tilesEndpoint: HttpUrl,
    private val responseConverter: LegacyGalroTroApiListingsResponseConverter,
    private val interceptors: List<Interceptor>,
    private val networkInterceptors: List<Interceptor>,
    private val converterFactories: List<Converter.Factory>,
    scheduler: Scheduler,
    performanceTracker: PerformanceTracker,
    crashReporter: CrashReporter,
    decodingErrorReporter: DecodingErrorReporter
) : LegacyGalroTroApiListings, GalroTroApiMaps {

    /**
     * Holds one client per endpoint, so if the listings and tiles endpoints are equal, both
     * services share a single client.
     */
    private val clientMap = mutableMapOf<HttpUrl, OkHttpClient>()
    private val clientCreateLock = Object()

    private val listingsServiceLegacy: GalroTroApiServiceLegacyListings =
        getRestAdapter(
            GalroTroApiServiceLegacyListings::class.java,
            listingsEndpoint,
            ProfilingConverterFactory(
                performanceTracker,
                crashReporter,
                GalroTroJson.serializer,
                decodingErrorReporter
            ),
            scheduler
        ) as GalroTroApiServiceLegacyListings

    private val mapsService: GalroTroApiServiceMaps =
        getRestAdapter(
            GalroTroApiServiceMaps::class.java,
            tilesEndpoint,
            ProfilingConverterFactory(
                performanceTracker,
                crashReporter,
                GalroTroJson.serializer,
                decodingErrorReporter
            ),
            scheduler
        ) as GalroTroApiServiceMaps

    /**
     * Looks up the endpoint's client without locking first, and enters the lock only on a miss.
     */
    private fun <T> getRestAdapter(
        clazz: Class<T>,
        endpoint: HttpUrl,
        profilingConverterFactory: ProfilingConverterFactory,
        scheduler: Scheduler
    ): T {
        val retrofitBuilder = Retrofit.Builder()

        // Sync client creation across all threads to ensure clients aren't created multiple times.
        return retrofitBuilder
            .client(clientMap[endpoint]
                ?: synchronized(clientCreateLock) {
                    // Checks again inside the lock so a thread that waited behind another creator
                    // reuses that client instead of building a second one.
                    clientMap[endpoint] ?: OkHttpClient.Builder().apply {
                        // Application interceptors are added before network interceptors, each
                        // group in list order.
                        interceptors.forEach { addInterceptor(it) }
                        networkInterceptors.forEach { addNetworkInterceptor(it) }
                    }.build().also { clientMap[endpoint] = it }
                }
            )
            .baseUrl(endpoint)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .addConverterFactory(profilingConverterFactory)
            .apply {
                // Retrofit asks converter factories in the order added, so these are used only for
                // types the profiling factory declines.
                converterFactories.forEach {
                    addConverterFactory(it)
                }
            }
            .build()
            .create(clazz)
    }

    /**
     * The converter runs only after the listings call succeeds; a failed request reaches
     * subscribers without conversion.
     */
    override fun legacyListings(
        sevenpackClientId: String,
        eventId: Long,
        defaultParameters: Map<String, String>,
        accessCode: String?
    ): Single<LegacyListingsResponseMeta> = listingsServiceLegacy.listings(
        sevenpackClientId,
        eventId,
        defaultParameters ?: HashMap(),
        accessCode
    )
        .flatMap { response -> responseConverter.convertListingsResponse(response, accessCode) }

    /**
     * Runs the suspending map call inside rxSingle; a null result fails the Single with a
     * NullPointerException.
     */
    override fun mapByUrl(mapUrl: String): Single<*> = rxSingle { mapsService.mapByUrl(mapUrl, 1)!! }

    /**
     * Collects inputs as mutable properties; the nullable ones start null and the lists start
     * empty.
     */
    class Builder {
        var listingsEndpoint: HttpUrl? = null
        var tilesEndpoint: HttpUrl? = null
        var performanceTracker: PerformanceTracker? = null
        var responseConverter: LegacyGalroTroApiListingsResponseConverter? = null
        val interceptors = mutableListOf<Interceptor>()
        val networkInterceptors = mutableListOf<Interceptor>()
        val converterFactories = mutableListOf<Converter.Factory>()
        var crashReporter: CrashReporter? = null
    }
}
