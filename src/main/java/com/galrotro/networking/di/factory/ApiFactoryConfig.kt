package com.galrotro.networking.di.factory

import okhttp3.HttpUrl
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The constructor is internal, so only this module creates configs; callers fill the lists.
 */
public class ApiFactoryConfig internal constructor(
  url: HttpUrl
) {
  // Starts out unset; the constructor's url is not stored.
  public var baseUrlOverride: HttpUrl? = null

  /**
   * Points the built factory at [url] instead of the spec's base URL.
   */
  public fun baseUrl(url: HttpUrl) {
    baseUrlOverride = url
  }

  val networkInterceptors = mutableListOf<Interceptor>()

  val fullSpanInterceptors = mutableListOf<Interceptor>()

  /**
   * The handler sees each call to an endpoint whole, request and response, so it goes with the
   * full-span interceptors.
   */
  public fun addEndpointHandler(handler: Interceptor) {
    fullSpanInterceptors.add(handler)
  }

  public val converterFactories: MutableList<Converter.Factory> =
    ArrayList()

  public val callAdapterFactories: MutableList<CallAdapter.Factory> =
    ArrayList()
}
