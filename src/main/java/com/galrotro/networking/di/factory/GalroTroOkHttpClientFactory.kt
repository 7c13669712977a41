package com.galrotro.networking.di.factory

import java.io.File

import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor

/**
 * Holds the shared interceptors, event listener factory and lazily opened cache used when building OkHttpClients.
 */
public class GalroTroOkHttpClientFactory(
    public val cacheDir: File,
    public val globalFullSpanInterceptors: ArrayList<Interceptor>,
    public val globalNetworkInterceptors: List<Interceptor>,
    public val brotliNetworkInterceptors: List<Interceptor>,
    public val eventListenerFactory: EventListener.Factory?,
) {
    public val openCache: (File, Long) -> Cache = ::Cache

    // Opened on first use; null if the cache cannot be created
    public val lazyCache: Lazy<Cache?> = lazy {
        try {
            // 10L * 1024 * 1024 is 10,485,760 bytes. Any Exception while opening yields null, and
            // the lazy keeps that result, so opening is not retried.
            openCache(cacheDir, 10L * 1024 * 1024)
        } catch (exception: Exception) {
            null
        }
    }
}
