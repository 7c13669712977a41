/*
 * Carries the cache directory and global interceptors that RetrofitApiFactoryFactory adds to every
 * client it builds.
 */
package com.galrotro.api.contract

import java.io.File

import okhttp3.Interceptor

class GalroTroOkHttpClientFactory(
    val cacheDir: File,
    val globalFullSpanInterceptors: ArrayList<Interceptor>,
    val globalNetworkInterceptors: List<Interceptor>
)
