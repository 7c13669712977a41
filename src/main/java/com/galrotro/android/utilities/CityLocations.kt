package com.galrotro.android.utilities

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.hasLatLon
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * The location's coordinates as a LatLng, or null when it has none.
 */
fun CityLocation.toLatLng(): LatLng? {
    val location = location
    return if (location != null && location.hasLatLon()) LatLng(location.lat, location.lon) else null
}
