/*
 * Builds Retrofit API factories from this spec. newApiFactory seeds an ApiFactoryConfig with the
 * spec's base URL and factories, runs the caller's block on it, then builds an OkHttpClient from
 * the config, the spec and the shared GalroTroOkHttpClientFactory. It returns the resulting
 * Retrofit wrapped in a RetrofitApiFactory, building a new client on every call.
 */
package com.galrotro.networking.di.factory

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

public class RetrofitApiFactorySpec @JvmOverloads constructor(
    public val baseHttpUrl: HttpUrl,
    public val okHttpClientFactory: GalroTroOkHttpClientFactory,
    public val converterFactories: @JvmSuppressWildcards List<Converter.Factory>,
    public val callAdapterFactories: @JvmSuppressWildcards List<CallAdapter.Factory>,
    private val connectTimeoutSeconds: Long,
    private val writeTimeoutSeconds: Long,
    private val readTimeoutSeconds: Long,
    public val cache: Cache? = null,
    public val acceptsBrotli: Boolean = true,
    public val interceptors: @JvmSuppressWildcards List<Interceptor> = emptyList(),
    public val enable401Retry: Boolean = true,
) : ApiFactorySpec {

    /**
     * toByte keeps only the low 8 bits, so 30 stays 30 but 300 becomes 44; the client below is
     * configured with the Long values instead.
     */
    public val connectTimeoutInSeconds: Byte = connectTimeoutSeconds.toByte()

    public val writeTimeoutInSeconds: Byte = writeTimeoutSeconds.toByte()

    public val readTimeoutInSeconds: Byte = readTimeoutSeconds.toByte()

    public fun newApiFactory(
        receiver: ApiFactoryConfig.() -> Unit,
    ): RetrofitApiFactory {
        // Spec factories are added before the receiver runs, so the block sees them and can change
        // the lists.
        val config = ApiFactoryConfig(url = baseHttpUrl)
        config.callAdapterFactories.addAll(callAdapterFactories)
        config.converterFactories.addAll(converterFactories)
        receiver.invoke(config)

        val retrofitBuilder = Retrofit.Builder()

        // Order is config, then spec, then global; OkHttp runs application interceptors in list
        // order, so the caller's run outermost.
        val mergedFullSpanInterceptors = config.fullSpanInterceptors + interceptors
        // Falls back to the factory's shared cache when this spec has none of its own
        val cacheFromFactory = cache ?: okHttpClientFactory.lazyCache.value
        val okhttpBuilder = OkHttpClient.Builder().apply {
            interceptors().addAll(mergedFullSpanInterceptors + okHttpClientFactory.globalFullSpanInterceptors)
            networkInterceptors().apply {
                // Global network interceptors run before config ones, with brotli ones appended
                // last only when acceptsBrotli is set.
                addAll(okHttpClientFactory.globalNetworkInterceptors + config.networkInterceptors)
                if (acceptsBrotli) {
                    addAll(okHttpClientFactory.brotliNetworkInterceptors)
                }
            }
            okHttpClientFactory.eventListenerFactory?.let { eventListenerFactory(it) }
            connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
            cacheFromFactory?.let { cache(it) }
        }

        // A URL set by the block replaces the spec's base URL.
        val retrofit = retrofitBuilder.client(okhttpBuilder.build())
            .baseUrl(config.baseUrlOverride ?: baseHttpUrl)
            .apply {
                // Retrofit tries factories in the order added, so spec factories come before any
                // the block appended.
                config.callAdapterFactories.forEach { addCallAdapterFactory(it) }
                config.converterFactories.forEach { addConverterFactory(it) }
            }
            .build()

        return RetrofitApiFactory(retrofit = retrofit)
    }
}
