package com.galrotro.android.location.geocoder

/**
 * Wrapper to fall back from the Android geocoder to the Google geocoder
 */
class GeocodeMapperGalroTro(
    private val geocodeMapperAndroid: GeocodeMapper,
    private val geocodeMapperGooglePlay: GeocodeMapper,
) : GeocodeMapper {

    /**
     * Get Name for city location, or null otherwise
     */
    override fun getCity(latitude: Double, longitude: Double): String? {
        // The Android geocoder is tried first; an empty string counts as missing.
        var cityName = geocodeMapperAndroid.getCity(latitude, longitude)
        if (cityName != null) {
            cityName = if (cityName.length > 0) cityName else null
            if (cityName != null) {
                return cityName
            }
        }

        // The Google result is returned as is, so it may be null or empty.
        return geocodeMapperGooglePlay.getCity(latitude, longitude)
    }

    /**
     * Get Name for country location, or null otherwise
     */
    override fun getCountry(latitude: Double, longitude: Double): String? {
        // An empty country name also triggers the Google fallback.
        var countryName = geocodeMapperAndroid.getCountry(latitude, longitude)
        if (countryName != null) {
            countryName = if (countryName.length > 0) countryName else null
            if (countryName != null) {
                return countryName
            }
        }

        return geocodeMapperGooglePlay.getCountry(latitude, longitude)
    }
}
