/*
 * Provides the networking bindings for the application graph: an API base URL, a shared converter
 * stack, a lenient JSON converter, a maps disk cache, and six Retrofit API factory specs that
 * differ in base URL, converters, timeouts, caching and interceptors. ApiEnvironment feeds
 * SgApiBaseHttpUrl, and the injected Converter.Factory feeds SgConverterFactories. Each spec
 * combines these with GalroTroOkHttpClientFactory and an RxJava2 call adapter on the api
 * scheduler. The two map specs share one MapsHttpCache and the same excluded query parameter
 * names. The nested Metro factory classes let the graph call each provider method with its
 * dependencies resolved through Provider.
 */
package com.galrotro.networking.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.maps.json.MapsJson
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.networking.di.constraint.MapCoordinatesApiFactory
import com.galrotro.networking.di.constraint.MapTilesApiFactory
import com.galrotro.networking.di.constraint.SgApiBaseHttpUrl
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.constraint.SgConverterFactories
import com.galrotro.networking.di.constraint.SgListingsApiFactory
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.networking.di.environment.ApiEnvironmentProvider
import com.galrotro.networking.di.factory.MapsHttpCache
import com.galrotro.networking.di.factory.NullabilityAssessingDelegatingConverterFactory
import com.galrotro.networking.di.factory.RemoveQueryParametersInterceptor
import com.galrotro.networking.di.factory.RetrofitApiFactorySpec
import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory
import com.galrotro.retrofit.ApiEnumConverterFactory
import com.galrotro.retrofit.LenientConverterFactory
import com.galrotro.retrofit.NullableApiEnumConverterFactory
import com.galrotro.retrofit.ProfilingConverterFactory
import com.galrotro.retrofit.GalroTroDateConverterFactory
import com.galrotro.retrofit.GalroTroSecureParameterConverterFactory
import com.galrotro.retrofit.StringValueConverterFactory

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

import java.io.File

import kotlinx.serialization.json.Json

import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * ContributesTo puts these bindings into the AppScope graph without listing the container there by
 * hand, and BindingContainer marks the class as a holder of Provides methods.
 * SingleIn(AppScope::class) bindings are therefore built at most once per graph; unscoped ones are
 * rebuilt on every request.
 */
@ContributesTo(AppScope::class)
@BindingContainer
public class NetworkingApplicationModule {

    /**
     * JvmField exposes the array as a plain static field, so Java callers read it without a
     * getter. Both map factories pass it to RemoveQueryParametersInterceptor, so changing it
     * changes both maps clients at once.
     */
    public companion object {
        @JvmField
        public val MAPS_EXCLUDED_QUERY_PARAMETERS: Array<String> = arrayOf("client_id", "v")
    }

    /**
     * This binding is unscoped, so the URL is re-read from ApiEnvironment on each request. The
     * scoped factories below read it once when they are first built and keep that value for the
     * life of the graph.
     */
    @Provides
    public fun provideSgApiBaseHttpUrl(apiEnvironment: ApiEnvironment): SgApiBaseHttpUrl =
        SgApiBaseHttpUrl(apiEnvironment.apiBaseUrl)

    /**
     * This binding is unscoped. Standard, Upload and Essential each inject it separately, so each
     * gets its own SgConverterFactories holding fresh GalroTroDateConverterFactory and
     * GalroTroSecureParameterConverterFactory instances. The assessor and dispatcher are shared.
     */
    @Provides
    public fun provideSgConverterFactories(
        converterFactory: Converter.Factory,
        nullabilityAssessor: NullabilityAssessor,
        nullabilityDispatcher: ParallelComputationDispatcher,
    ): SgConverterFactories {
        // All six delegates sit inside one NullabilityAssessingDelegatingConverterFactory rather
        // than being listed directly, so every conversion passes through the nullability assessor.
        // Retrofit converter factories return null for types they do not handle, which makes the
        // position of each delegate in this list significant.
        return SgConverterFactories(
            converterFactories = listOf(
                NullabilityAssessingDelegatingConverterFactory(
                    delegates = listOf(
                        ApiEnumConverterFactory,
                        NullableApiEnumConverterFactory,
                        converterFactory,
                        StringValueConverterFactory,
                        GalroTroDateConverterFactory(),
                        GalroTroSecureParameterConverterFactory(),
                    ),
                    assessor = nullabilityAssessor,
                    dispatcher = nullabilityDispatcher,
                )
            ),
        )
    }

    /**
     * This is the general-purpose spec, with 10-second connect, read and write timeouts. It shares
     * its base URL, client factory, converters and call adapter with the Upload and Essential
     * specs; only the timeouts differ.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideStandardApiFactorySpec(
        baseHttpUrl: SgApiBaseHttpUrl,
        clientFactory: GalroTroOkHttpClientFactory,
        converterFactories: SgConverterFactories,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): SgApiFactory.Standard {
        // createWithScheduler makes every RxJava2 call this adapter creates subscribe on the given
        // scheduler. Each spec calls rxSchedulerFactory.api() for its own adapter.
        return SgApiFactory.Standard(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = baseHttpUrl.value,
                okHttpClientFactory = clientFactory,
                converterFactories = converterFactories,
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 10,
                readTimeoutSeconds = 10,
                writeTimeoutSeconds = 10,
            ),
        )
    }

    /**
     * This spec matches Standard except for the read timeout, which is 60 seconds instead of 10.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideUploadApiFactoryFactory(
        baseHttpUrl: SgApiBaseHttpUrl,
        clientFactory: GalroTroOkHttpClientFactory,
        converterFactories: SgConverterFactories,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): SgApiFactory.Upload {
        // The SgApiFactory.Upload wrapper is the only thing that separates this binding's type
        // from Standard's. Its timeouts are 10 s connect, 60 s read and 10 s write.
        return SgApiFactory.Upload(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = baseHttpUrl.value,
                okHttpClientFactory = clientFactory,
                converterFactories = converterFactories,
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 10,
                readTimeoutSeconds = 60,
                writeTimeoutSeconds = 10,
            ),
        )
    }

    /**
     * This spec has the longest limits in this module: 60 seconds each for connect, read and
     * write. All its other inputs are the same as Standard's.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideEssentialApiFactorySpec(
        baseHttpUrl: SgApiBaseHttpUrl,
        clientFactory: GalroTroOkHttpClientFactory,
        converterFactories: SgConverterFactories,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): SgApiFactory.Essential {
        return SgApiFactory.Essential(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = baseHttpUrl.value,
                okHttpClientFactory = clientFactory,
                converterFactories = converterFactories,
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 60,
                readTimeoutSeconds = 60,
                writeTimeoutSeconds = 60,
            ),
        )
    }

    /**
     * Decodes with MapsJson.serializer through ProfilingConverterFactory instead of the shared
     * Converter.Factory. It has no date converters, and its write timeout is 20 seconds.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideListingsApiFactorySpec(
        apiBaseUrl: SgApiBaseHttpUrl,
        rxSchedulerFactory: RxSchedulerFactory2,
        clientFactory: GalroTroOkHttpClientFactory,
        performanceTracker: PerformanceTracker,
        crashReporter: CrashReporter,
        decodingErrorReporter: DecodingErrorReporter,
        nullabilityAssessor: NullabilityAssessor,
        nullabilityDispatcher: ParallelComputationDispatcher,
    ): SgListingsApiFactory {

        // This delegate list leaves out the injected Converter.Factory and the date converter
        // found in SgConverterFactories. Decoding is handled by ProfilingConverterFactory, which
        // sits last in the list and is built with MapsJson.serializer.
        val converters =
            listOf(
                ApiEnumConverterFactory,
                NullableApiEnumConverterFactory,
                StringValueConverterFactory,
                GalroTroSecureParameterConverterFactory(),
                ProfilingConverterFactory(
                    performanceTracker = performanceTracker,
                    crashReporter = crashReporter,
                    json = MapsJson.serializer,
                    decodingErrorReporter = decodingErrorReporter,
                ),
            )

        // This spec builds its own converter list rather than injecting SgConverterFactories, so
        // changes made in provideSgConverterFactories do not reach it. It still goes through the
        // nullability-assessing wrapper, with the same injected assessor and dispatcher.
        return SgListingsApiFactory(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = apiBaseUrl.value,
                okHttpClientFactory = clientFactory,
                converterFactories = listOf(
                    NullabilityAssessingDelegatingConverterFactory(
                        delegates = converters,
                        assessor = nullabilityAssessor,
                        dispatcher = nullabilityDispatcher,
                    ),
                ),
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 10,
                readTimeoutSeconds = 10,
                writeTimeoutSeconds = 20,
            ),
        )
    }

    /**
     * This spec points at mapTilesBaseUrl instead of the Sg base URL. It sets enable401Retry to
     * false, attaches the shared MapsHttpCache, and installs the query-parameter interceptor. Its
     * delegate order places the shared Converter.Factory last, after the secure-parameter factory,
     * which differs from SgConverterFactories.
     */
    @Suppress("LongParameterList")
    @Provides
    @SingleIn(AppScope::class)
    public fun provideMapTilesApiFactorySpec(
        apiEnvironment: ApiEnvironment,
        rxSchedulerFactory: RxSchedulerFactory2,
        clientFactory: GalroTroOkHttpClientFactory,
        converterFactory: Converter.Factory,
        nullabilityAssessor: NullabilityAssessor,
        nullabilityDispatcher: ParallelComputationDispatcher,
        mapsHttpCache: MapsHttpCache,
    ): MapTilesApiFactory {
        // Spreading MAPS_EXCLUDED_QUERY_PARAMETERS with * passes a copy of the array into the
        // vararg, so the interceptor does not share the companion's array object.
        return MapTilesApiFactory(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = apiEnvironment.mapTilesBaseUrl,
                okHttpClientFactory = clientFactory,
                converterFactories = listOf(
                    NullabilityAssessingDelegatingConverterFactory(
                        delegates = listOf(
                            ApiEnumConverterFactory,
                            NullableApiEnumConverterFactory,
                            GalroTroSecureParameterConverterFactory(),
                            converterFactory,
                        ),
                        assessor = nullabilityAssessor,
                        dispatcher = nullabilityDispatcher,
                    ),
                ),
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 10,
                readTimeoutSeconds = 10,
                writeTimeoutSeconds = 20,
                cache = mapsHttpCache.cache,
                enable401Retry = false,
                interceptors = listOf(
                    RemoveQueryParametersInterceptor(
                        *MAPS_EXCLUDED_QUERY_PARAMETERS
                    ),
                ),
            ),
        )
    }

    /**
     * The only factory without the nullability-assessing wrapper. It decodes with
     * GalroTroJson.lightweightSerializer and uses the maps base URL, not the map tiles one.
     */
    @Suppress("LongParameterList")
    @Provides
    @SingleIn(AppScope::class)
    public fun provideMapCoordinatesApiFactorySpec(
        apiEnvironment: ApiEnvironment,
        rxSchedulerFactory: RxSchedulerFactory2,
        clientFactory: GalroTroOkHttpClientFactory,
        performanceTracker: PerformanceTracker,
        crashReporter: CrashReporter,
        decodingErrorReporter: DecodingErrorReporter,
        mapsHttpCache: MapsHttpCache,
    ): MapCoordinatesApiFactory {
        // This spec shares mapsHttpCache.cache, enable401Retry = false and the interceptor with
        // the map tiles spec. Its timeouts are 10 s connect, 10 s read and 60 s write, against
        // 10/10/20 for tiles. Its only converter is a ProfilingConverterFactory, with no enum,
        // string-value or secure-parameter factories.
        return MapCoordinatesApiFactory(
            factorySpec = RetrofitApiFactorySpec(
                baseHttpUrl = apiEnvironment.mapsBaseUrl,
                okHttpClientFactory = clientFactory,
                converterFactories = listOf(
                    ProfilingConverterFactory(
                        performanceTracker = performanceTracker,
                        crashReporter = crashReporter,
                        json = GalroTroJson.lightweightSerializer,
                        decodingErrorReporter = decodingErrorReporter,
                    ),
                ),
                callAdapterFactories = listOf(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.api())),
                connectTimeoutSeconds = 10,
                readTimeoutSeconds = 10,
                writeTimeoutSeconds = 60,
                cache = mapsHttpCache.cache,
                enable401Retry = false,
                interceptors = listOf(
                    RemoveQueryParametersInterceptor(
                        *MAPS_EXCLUDED_QUERY_PARAMETERS
                    ),
                ),
            ),
        )
    }

    /**
     * SingleIn keeps one MapsHttpCache per graph. Both map specs therefore receive the same cache
     * object for the same directory instead of each opening its own. The directory is a
     * MapsHttpCache subfolder of clientFactory.cacheDir, and openCache is invoked here with that
     * File and the size in bytes.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideMapsHttpCache(
        clientFactory: GalroTroOkHttpClientFactory,
    ): MapsHttpCache {
        // 30 MiB on-disk cache for map responses
        return MapsHttpCache(clientFactory.openCache.invoke(File(clientFactory.cacheDir, "MapsHttpCache"), 31457280L))
    }

    /**
     * This binding is unscoped, so provider.get() runs each time ApiEnvironment is requested. The
     * environment is therefore picked when a consumer is built: the map specs and SgApiBaseHttpUrl
     * take it at their first construction.
     */
    @Provides
    public fun provideApiEnvironment(
        provider: @JvmSuppressWildcards ApiEnvironmentProvider,
    ): ApiEnvironment = provider.get()

    /**
     * The result wraps two ProfilingConverterFactory instances that share the tracker and
     * reporters and differ only in their Json. The delegate uses the injected Json as given, and
     * lenientDelegate uses a relaxed copy of it.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideLenientRetrofitConverterFactory(
        performanceTracker: PerformanceTracker,
        crashReporter: CrashReporter,
        decodingErrorReporter: DecodingErrorReporter,
        json: Json,
    ): LenientConverterFactory {
        // Both delegates share the same tracker, crash reporter and decoding error reporter. Only
        // the json argument separates strict decoding from lenient decoding.
        return LenientConverterFactory(
            delegate = ProfilingConverterFactory(
                performanceTracker = performanceTracker,
                crashReporter = crashReporter,
                json = json,
                decodingErrorReporter = decodingErrorReporter,
            ),
            lenientDelegate = ProfilingConverterFactory(
                performanceTracker = performanceTracker,
                crashReporter = crashReporter,
                json = Json(json) {
                    // Json(json) { } copies every setting of the injected instance and then
                    // overrides the ones set here. isLenient lets the parser accept input that
                    // strict JSON rejects, such as unquoted strings and keys.
                    isLenient = true
                    // With ignoreUnknownKeys set, properties that are absent from the target class
                    // are skipped instead of failing decoding. Only the lenient copy gets this
                    // setting; the strict delegate keeps the injected Json's own setting.
                    ignoreUnknownKeys = true
                },
                decodingErrorReporter = decodingErrorReporter,
            ),
        )
    }

    /**
     * Unscoped, but it always returns the same shared GalroTroJson.serializer. It is also the base
     * for the lenient copy above.
     */
    @Provides
    public fun providesStandardJson(): Json = GalroTroJson.serializer

    /**
     * Graph-side factories, one per binding above, with the binding's dependencies as providers in
     * parameter order. None memoizes; the graph wraps the scoped ones in DoubleCheck.
     */
    public class ProvideApiEnvironmentMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val provider: Provider<ApiEnvironmentProvider>,
    ) : Provider<ApiEnvironment> {
        /**
         * Calling provider() here resolves ApiEnvironmentProvider at the moment ApiEnvironment is
         * requested, not when this factory is constructed.
         */
        override fun invoke(): ApiEnvironment = instance.provideApiEnvironment(provider())
    }

    /**
     * This factory only forwards to provideSgApiBaseHttpUrl. It holds a Provider<ApiEnvironment>,
     * so the unscoped environment binding is re-evaluated on each invoke.
     */
    public class ProvideSgApiBaseHttpUrlMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val apiEnvironment: Provider<ApiEnvironment>,
    ) : Provider<SgApiBaseHttpUrl> {
        override fun invoke(): SgApiBaseHttpUrl = instance.provideSgApiBaseHttpUrl(apiEnvironment())
    }

    /**
     * This factory has no dependencies and simply forwards to providesStandardJson on the module
     * instance.
     */
    public class ProvidesStandardJsonMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
    ) : Provider<Json> {
        override fun invoke(): Json = instance.providesStandardJson()
    }

    public class ProvideLenientRetrofitConverterFactoryMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val performanceTracker: Provider<PerformanceTracker>,
        @JvmField public val crashReporter: Provider<CrashReporter>,
        @JvmField public val decodingErrorReporter: Provider<DecodingErrorReporter>,
        @JvmField public val json: Provider<Json>,
    ) : Provider<LenientConverterFactory> {
        /**
         * The four providers are invoked in this order and passed straight through, so the result
         * keeps the strict and lenient delegates described above.
         */
        override fun invoke(): LenientConverterFactory = instance.provideLenientRetrofitConverterFactory(performanceTracker(), crashReporter(), decodingErrorReporter(), json())
    }

    public class ProvideSgConverterFactoriesMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val converterFactory: Provider<Converter.Factory>,
        @JvmField public val nullabilityAssessor: Provider<NullabilityAssessor>,
        @JvmField public val nullabilityDispatcher: Provider<ParallelComputationDispatcher>,
    ) : Provider<SgConverterFactories> {
        /**
         * Each invoke yields a new SgConverterFactories, because this binding has no scope. That
         * is why Standard, Upload and Essential do not share one instance.
         */
        override fun invoke(): SgConverterFactories = instance.provideSgConverterFactories(converterFactory(), nullabilityAssessor(), nullabilityDispatcher())
    }

    public class ProvideStandardApiFactorySpecMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val baseHttpUrl: Provider<SgApiBaseHttpUrl>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val converterFactories: Provider<SgConverterFactories>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
    ) : Provider<SgApiFactory.Standard> {
        /**
         * These arguments follow the provider method's order of baseHttpUrl, clientFactory,
         * converterFactories and rxSchedulerFactory. The same order appears in the Upload and
         * Essential factories.
         */
        override fun invoke(): SgApiFactory.Standard = instance.provideStandardApiFactorySpec(baseHttpUrl(), clientFactory(), converterFactories(), rxSchedulerFactory())
    }

    public class ProvideEssentialApiFactorySpecMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val baseHttpUrl: Provider<SgApiBaseHttpUrl>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val converterFactories: Provider<SgConverterFactories>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
    ) : Provider<SgApiFactory.Essential> {
        /**
         * This factory takes the same four providers as the Standard one, so the two can only
         * differ in what provideEssentialApiFactorySpec does with them.
         */
        override fun invoke(): SgApiFactory.Essential = instance.provideEssentialApiFactorySpec(baseHttpUrl(), clientFactory(), converterFactories(), rxSchedulerFactory())
    }

    public class ProvideListingsApiFactorySpecMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val apiBaseUrl: Provider<SgApiBaseHttpUrl>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val performanceTracker: Provider<PerformanceTracker>,
        @JvmField public val crashReporter: Provider<CrashReporter>,
        @JvmField public val decodingErrorReporter: Provider<DecodingErrorReporter>,
        @JvmField public val nullabilityAssessor: Provider<NullabilityAssessor>,
        @JvmField public val nullabilityDispatcher: Provider<ParallelComputationDispatcher>,
    ) : Provider<SgListingsApiFactory> {
        /**
         * These eight providers match the provider method's own order, which puts
         * rxSchedulerFactory before clientFactory, unlike the Sg factories. Reordering either side
         * without the other would mismatch same-typed arguments only where the types coincide.
         */
        override fun invoke(): SgListingsApiFactory = instance.provideListingsApiFactorySpec(apiBaseUrl(), rxSchedulerFactory(), clientFactory(), performanceTracker(), crashReporter(), decodingErrorReporter(), nullabilityAssessor(), nullabilityDispatcher())
    }

    public class ProvideMapsHttpCacheMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
    ) : Provider<MapsHttpCache> {
        /**
         * The clientFactory provider is read only here, so the cache directory comes from
         * whichever GalroTroOkHttpClientFactory the graph supplies at the first scoped build.
         */
        override fun invoke(): MapsHttpCache = instance.provideMapsHttpCache(clientFactory())
    }

    public class ProvideMapTilesApiFactorySpecMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val apiEnvironment: Provider<ApiEnvironment>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val converterFactory: Provider<Converter.Factory>,
        @JvmField public val nullabilityAssessor: Provider<NullabilityAssessor>,
        @JvmField public val nullabilityDispatcher: Provider<ParallelComputationDispatcher>,
        @JvmField public val mapsHttpCache: Provider<MapsHttpCache>,
    ) : Provider<MapTilesApiFactory> {
        /**
         * mapsHttpCache() is resolved through the graph's scoped binding, so the cache handed to
         * the tiles spec is the same one the coordinates spec receives.
         */
        override fun invoke(): MapTilesApiFactory = instance.provideMapTilesApiFactorySpec(apiEnvironment(), rxSchedulerFactory(), clientFactory(), converterFactory(), nullabilityAssessor(), nullabilityDispatcher(), mapsHttpCache())
    }

    public class ProvideMapCoordinatesApiFactorySpecMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val apiEnvironment: Provider<ApiEnvironment>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val performanceTracker: Provider<PerformanceTracker>,
        @JvmField public val crashReporter: Provider<CrashReporter>,
        @JvmField public val decodingErrorReporter: Provider<DecodingErrorReporter>,
        @JvmField public val mapsHttpCache: Provider<MapsHttpCache>,
    ) : Provider<MapCoordinatesApiFactory> {
        /**
         * Like the tiles factory, this one takes apiEnvironment first and mapsHttpCache last. It
         * has no Converter.Factory or nullability providers, because its spec uses only
         * ProfilingConverterFactory.
         */
        override fun invoke(): MapCoordinatesApiFactory = instance.provideMapCoordinatesApiFactorySpec(apiEnvironment(), rxSchedulerFactory(), clientFactory(), performanceTracker(), crashReporter(), decodingErrorReporter(), mapsHttpCache())
    }

    public class ProvideUploadApiFactoryFactoryMetroFactory(
        @JvmField public val instance: NetworkingApplicationModule,
        @JvmField public val baseHttpUrl: Provider<SgApiBaseHttpUrl>,
        @JvmField public val clientFactory: Provider<GalroTroOkHttpClientFactory>,
        @JvmField public val converterFactories: Provider<SgConverterFactories>,
        @JvmField public val rxSchedulerFactory: Provider<RxSchedulerFactory2>,
    ) : Provider<SgApiFactory.Upload> {
        /**
         * This factory forwards to provideUploadApiFactoryFactory, the method whose spec has the
         * 60-second read timeout and otherwise mirrors Standard.
         */
        override fun invoke(): SgApiFactory.Upload = instance.provideUploadApiFactoryFactory(baseHttpUrl(), clientFactory(), converterFactories(), rxSchedulerFactory())
    }
}
