/*
 * Builds Retrofit instances for one endpoint by merging the factory's global interceptors,
 * converters and call adapters with per-call additions. newRetrofit first configures an
 * OkHttpClient with 10-second timeouts and an optional disk cache, then passes that client to the
 * Retrofit builder.
 */
package com.galrotro.retrofit

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class GalroTroRetrofitFactory(
    val endpoint: HttpUrl,
    val clientFactory: GalroTroOkHttpClientFactory,
    val converters: List<Converter.Factory>,
    val callAdapters: List<CallAdapter.Factory>
) {

    fun newRetrofit(
        additionalCallAdapters: List<CallAdapter.Factory> = emptyList(),
        additionalConverters: List<Converter.Factory> = emptyList(),
        additionalFullSpanInterceptors: List<Interceptor> = emptyList(),
        additionalNetworkInterceptors: List<Interceptor> = emptyList()
    ): Retrofit {
        val retrofitBuilder = Retrofit.Builder()

        // Resolves to an HttpCache subdirectory of the cache dir, or to null when the client
        // factory has none, which leaves the client without a cache.
        val cacheDir = clientFactory.let {
            it.cacheDir?.let {
                File(it.absolutePath, "HttpCache")
            }
        }

        val builder = OkHttpClient.Builder().apply {
            // Global interceptors are added before the per-call ones, so they run first in each
            // chain.
            val interceptors = interceptors()
            interceptors.addAll(clientFactory.globalFullSpanInterceptors)
            interceptors.addAll(additionalFullSpanInterceptors)

            val networkInterceptors = networkInterceptors()
            networkInterceptors.addAll(clientFactory.globalNetworkInterceptors)
            networkInterceptors.addAll(additionalNetworkInterceptors)

            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            cacheDir?.run {
                // 5 * 1024 * 1024 = 5,242,880 bytes; the size only takes effect the first time a
                // Cache is created for a directory.
                val cacheSize = (5 * 1024 * 1024).toLong()
                cache(cacheFor(cacheDir, cacheSize))
            }
        }

        return retrofitBuilder
            .client(builder.build())
            .baseUrl(endpoint)
            .apply {
                // Global adapters and converters are registered before the additional ones, and
                // Retrofit consults factories in registration order.
                callAdapters.forEach {
                    addCallAdapterFactory(it)
                }

                additionalCallAdapters.forEach {
                    addCallAdapterFactory(it)
                }

                converters.forEach {
                    addConverterFactory(it)
                }

                additionalConverters.forEach {
                    addConverterFactory(it)
                }
            }
            .build()
    }

    private companion object {
        // One Cache per directory, shared by every client built from that directory.
        private val caches = mutableMapOf<String, Cache>()

        /**
         * Synchronized so concurrent newRetrofit calls cannot create two Caches for the same path.
         */
        fun cacheFor(dir: File, size: Long): Cache = synchronized(caches) {
            caches.getOrPut(dir.absolutePath) { Cache(dir, size) }
        }
    }
}
