/*
 * Maps the app's own log level onto the matching OkHttp logging interceptor level.
 */
package com.galrotro.api.log

import com.galrotro.android.contract.Log.LogLevel
import okhttp3.logging.HttpLoggingInterceptor

public fun LogLevel.toOkHttpLevel(): HttpLoggingInterceptor.Level =
  when (this) {
    LogLevel.NONE -> HttpLoggingInterceptor.Level.NONE
    LogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
    LogLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
    LogLevel.BODY -> HttpLoggingInterceptor.Level.BODY
  }
