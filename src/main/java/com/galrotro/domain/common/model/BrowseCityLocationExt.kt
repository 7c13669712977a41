@file:JvmName("BrowseCityLocationKt")

package com.galrotro.domain.common.model

/** Compares city and state, ignoring case; two nulls are the same location. */
fun BrowseCityLocation?.sameFeedLocationAs(other: BrowseCityLocation?): Boolean {
  if (this == null) return other == null
  if (other == null) return false
  // Coordinates are ignored; null states compare equal.
  return city.equals(other.city, ignoreCase = true) &&
    state.equals(other.state, ignoreCase = true)
}

/**
 * True when the response was loaded without location but this selection has coordinates.
 */
fun BrowseCityLocation?.supersedesNearYouResponse(loadedWithLocation: Boolean) =
  !loadedWithLocation && this?.hasLatLon == true

/**
 * Without a city there is no selection; a missing location leaves both coordinates null.
 */
fun CityLocation.toBrowseCityLocation(): BrowseCityLocation? {
  val c = city ?: return null
  return BrowseCityLocation(
    city = c,
    state = state,
    lat = location?.lat,
    lon = location?.lon,
  )
}
