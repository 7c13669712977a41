/*
 * Strips query and fragment from URLs, using OkHttp's parser for valid http(s) URLs and plain
 * string cutting otherwise.
 */
package com.galrotro.android.datadog

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object DatadogUrlScrubber {

  val urlPattern = Regex("https?://\\S+")

  fun scrub(url: String): String {
    val httpUrl = url.toHttpUrlOrNull()
    if (httpUrl != null) {
      return httpUrl.newBuilder()
        .query(null)
        .fragment(null)
        .build()
        .toString()
    }

    return url.substringBefore('?').substringBefore('#')
  }
}
