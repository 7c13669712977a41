/*
 * Builds a new Retrofit API factory on each call, each with its own OkHttpClient over a fixed base
 * URL. The constructor's factories seed an ApiFactoryConfig, and the caller's block then adjusts
 * it. The result decides the interceptors and Retrofit factories. Global interceptors from
 * clientFactory run before the per-config ones, and all clients share one lazily created disk
 * cache.
 */
package com.galrotro.api.contract

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitApiFactoryFactory(
    private val endpoint: HttpUrl,
    private val clientFactory: GalroTroOkHttpClientFactory,
    private val converterFactories: List<Converter.Factory>,
    private val callAdapterFactories: List<CallAdapter.Factory>,
    private val connectTimeoutInSeconds: Long = 10,
    private val writeTimeoutInSeconds: Long = 10,
    private val readTimeoutInSeconds: Long = 10,
) : ApiFactoryFactory {
    /**
     * The cache is created on the first newApiFactory call, so cacheDir is read only then. Lazy's
     * default synchronized mode gives concurrent first callers the same instance.
     */
    private val httpCache: Cache by lazy {
        val httpCacheFile = File(clientFactory.cacheDir.absolutePath, "HttpCache")
        Cache(httpCacheFile, 5L * 1024 * 1024)
    }

    override fun newApiFactory(configure: ApiFactoryConfig.() -> Unit): RetrofitApiFactory {
        // The constructor's factories are added first and configure() runs last, so the block can
        // append to them or remove them. Their final order is the order Retrofit consults them.
        val config = ApiFactoryConfig().apply {
            callAdapterFactories.addAll(this@RetrofitApiFactoryFactory.callAdapterFactories)
            converterFactories.addAll(this@RetrofitApiFactoryFactory.converterFactories)
            configure()
        }

        val fullSpanInterceptors = config.fullSpanInterceptors
        val networkInterceptors = config.networkInterceptors

        val retrofitBuilder = Retrofit.Builder()

        val clientBuilder = OkHttpClient.Builder()
            .apply {
                // Global interceptors are added ahead of the config's own, so they see each
                // request first.
                interceptors().apply {
                    addAll(clientFactory.globalFullSpanInterceptors)
                    addAll(fullSpanInterceptors)
                }

                networkInterceptors().apply {
                    addAll(clientFactory.globalNetworkInterceptors)
                    addAll(networkInterceptors)
                }

                connectTimeout(connectTimeoutInSeconds, TimeUnit.SECONDS)
                readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
                writeTimeout(writeTimeoutInSeconds, TimeUnit.SECONDS)

                // 5 * 1024 * 1024 = 5,242,880 bytes. Every client built here shares one Cache
                // over the same HttpCache directory.
                cache(httpCache)
            }

        retrofitBuilder
            .client(clientBuilder.build())
            .baseUrl(endpoint)
            .apply {
                config.callAdapterFactories.forEach { addCallAdapterFactory(it) }
                config.converterFactories.forEach { addConverterFactory(it) }
            }

        val retrofit = retrofitBuilder.build()

        return RetrofitApiFactory(retrofit)
    }
}
