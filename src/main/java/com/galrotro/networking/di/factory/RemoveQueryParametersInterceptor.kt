/*
 * Removes every query parameter with any of the given names from each request's URL, then passes
 * the request on.
 */
package com.galrotro.networking.di.factory

import okhttp3.Interceptor
import okhttp3.Response

public class RemoveQueryParametersInterceptor(
  private vararg val names: String
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(
      request.newBuilder()
        .url(
          request.url.newBuilder()
            .apply {
              // For example, the name "a" turns "?a=1&b=2&a=3" into "?b=2".
              names.forEach(::removeAllQueryParameters)
            }
            .build()
        )
        .build()
    )
  }
}
