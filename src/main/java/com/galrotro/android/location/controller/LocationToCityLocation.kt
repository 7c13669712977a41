package com.galrotro.android.location.controller

import android.location.Location
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation

/**
 * Without a geocoder only the coordinates and their accuracy are known; city, state and the other
 * place fields stay empty.
 */
internal fun Location.toCityLocation(): CityLocation = CityLocation(
    location = LatLonLocation(latitude, longitude, if (hasAccuracy()) accuracy else null),
)
