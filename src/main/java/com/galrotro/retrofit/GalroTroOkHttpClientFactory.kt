/*
 * Holds the interceptor lists and the nullable application cache directory that
 * GalroTroRetrofitFactory reads when building clients.
 */
package com.galrotro.retrofit

import android.app.Application
import java.io.File
import okhttp3.Interceptor

class GalroTroOkHttpClientFactory(
    application: Application,
    val globalFullSpanInterceptors: List<Interceptor>,
    val globalNetworkInterceptors: List<Interceptor>
) {

    val cacheDir: File? = application.cacheDir
}
