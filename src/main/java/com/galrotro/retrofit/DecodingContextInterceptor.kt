/*
 * Stores each outgoing request's path, method and host in the thread-local DecodingContext before
 * passing it on; nothing clears it, so the next request on that thread overwrites it.
 */
package com.galrotro.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class DecodingContextInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    DecodingContext.holder.set(
      DecodingContext.Context(
        httpPath = request.url.encodedPath,
        httpMethod = request.method,
        httpHost = request.url.host
      )
    )

    return chain.proceed(request)
  }
}
