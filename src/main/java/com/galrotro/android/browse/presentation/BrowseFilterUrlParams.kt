/*
 * Adds date-range and location query parameters to a URL, and returns the URL unchanged when there
 * is neither. Each parameter picks its separator by checking whether the text built so far
 * contains '?'.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal fun appendDateFilterParams(
  url: String,
  filter: DateFilter,
  location: BrowseCityLocation?
): String {
  val dateRange = filter.toDateRange()
  val hasLocation = location?.hasLatLon == true
  if (dateRange == null && !hasLocation) return url

  return buildString {
    append(url)
    dateRange?.first?.let { appendQueryParam("datetime_local.gte", it) }
    dateRange?.second?.let { appendQueryParam("datetime_local.lte", it) }
    if (hasLocation) {
      // The !! holds because hasLocation is true only for a non-null location.
      appendQueryParam("lat", location!!.lat.toString())
      appendQueryParam("lon", location.lon.toString())
    }
  }
}

private fun StringBuilder.appendQueryParam(key: String, value: String) {
  append(if (contains('?')) '&' else '?')
  append(key)
  append('=')
  // Values are URL-encoded as UTF-8, so a space becomes '+'. Keys are appended as given.
  append(URLEncoder.encode(value, StandardCharsets.UTF_8.name()))
}
