package com.galrotro.android.datadog

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object DatadogUrlScrubber {

  private val urlPattern = Regex("https?://\\S+")

  fun scrub(value: String): String {
    val httpUrl = value.toHttpUrlOrNull()
    if (httpUrl != null) {
      return httpUrl.newBuilder()
        .query(null)
        .fragment(null)
        .build()
        .toString()
    }

    // Other strings are cut at the first '?' and then at '#', so "a/b?x=1#f" gives "a/b".
    return value.substringBefore('?').substringBefore('#')
  }
}
