package com.galrotro.api.log

import com.galrotro.android.log.ApiLogLogger

import okhttp3.logging.HttpLoggingInterceptor

public class ApiLogOkhttpAdapter(
    public val logger: ApiLogLogger,
) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Every OkHttp log line goes out at debug level under the tag "GalroTroApi".
        logger.logger.d("GalroTroApi", message)
    }
}
