/*
 * Rewrites requests to api.vendor.example so that the path starts with a "2" segment, and sends
 * every other request on unchanged.
 */
package com.galrotro.android.contract

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val url = original.url
        val pathSegmentSize = url.pathSegments.size

        // A path that already starts with "2" passes through as it is, while /a/b becomes /2/a/b.
        return if (("api.vendor.example" == url.host) && ("2" != url.pathSegments.firstOrNull())) {
            val pathSegments = url.pathSegments.toMutableList()
            val zeroIndex = 0
            pathSegments.add(zeroIndex, "2")

            val newUrl = url.newBuilder()

            // Clears every original segment by removing index 0 once per segment, then adds the
            // prefixed list back in order.
            repeat(pathSegmentSize) {
                newUrl.removePathSegment(zeroIndex)
            }

            for (pathSegment in pathSegments) {
                newUrl.addPathSegment(pathSegment)
            }

            chain.proceed(original.newBuilder().url(newUrl.build()).build())
        } else {
            chain.proceed(chain.request())
        }
    }
}
