package com.galrotro.android.location.geocoder

/**
 * Maps coordinates to place names; null when the place cannot be found.
 */
interface GeocodeMapper {
    fun getCity(latitude: Double, longitude: Double): String?

    fun getCountry(latitude: Double, longitude: Double): String?
}
