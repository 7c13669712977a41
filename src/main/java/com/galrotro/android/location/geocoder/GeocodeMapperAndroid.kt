package com.galrotro.android.location.geocoder

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.galrotro.android.contract.Logger
import com.galrotro.android.utilities.LocationUtils
import java.io.IOException
import java.util.Locale

/**
 * Wrapper mapping lat lon to city and state
 */
class GeocodeMapperAndroid(
    application: Application,
    private val logger: Logger,
) : GeocodeMapper {

    companion object {
        /**
         * A null list gives null. Each address fills only its most specific tier, and a later
         * address in the same tier overwrites an earlier one.
         */
        private fun getBestGeocoderData(addresses: List<Address>?): GeocoderData? {
            if (addresses == null) {
                return null
            }

            var bestSubLocalityGeocoderData: GeocoderData? = null
            var bestLocalityGeocoderData: GeocoderData? = null
            var bestAdminAreaGeocoderData: GeocoderData? = null
            var bestCountryGeocoderData: GeocoderData? = null

            for (address in addresses) {
                val subLocality = address.subLocality
                val locality = address.locality
                val adminAreaLong = address.adminArea
                // Locale.US keeps the uppercase key independent of the device locale, for example
                // Turkish dotless i.
                val adminAreaShort =
                    if (adminAreaLong != null) LocationUtils.stateAbbreviations[adminAreaLong.uppercase(Locale.US)] ?: LocationUtils.canadianProvinceNameMap[adminAreaLong] else null

                val countryLong = address.countryName
                val countryShort = address.countryCode

                if (subLocality != null) {
                    // if we find a sub locality, we assume that is the "best"
                    // it should still then return adminArea/country
                    bestSubLocalityGeocoderData = GeocoderData(subLocality, null, adminAreaLong, adminAreaShort, countryLong, countryShort)
                    continue
                }
                if (locality != null) {
                    // if we find a locality, we assume it's the "best" if we don't find a sub locality
                    // it should still then return adminArea/country
                    bestLocalityGeocoderData = GeocoderData(null, locality, adminAreaLong, adminAreaShort, countryLong, countryShort)
                    continue
                }
                if (adminAreaLong != null) {
                    // if we find a state, we assume it's the "best" if we don't find a locality
                    // it should still then return adminArea/country
                    bestAdminAreaGeocoderData = GeocoderData(null, null, adminAreaLong, adminAreaShort, countryLong, countryShort)
                    continue
                }
                if (countryLong != null) {
                    // if we find a country, we assume it's the "best"
                    // it should still then return just the country
                    bestCountryGeocoderData = GeocoderData(null, null, null, null, countryLong, countryShort)
                }
            }

            // Priority is sub locality, then locality, then admin area, then country. Null if no
            // address had any of them.
            return bestSubLocalityGeocoderData ?: bestLocalityGeocoderData ?: bestAdminAreaGeocoderData ?: bestCountryGeocoderData
        }
    }


    private val context: Context = application.applicationContext

    private fun getBestResult(latitude: Double, longitude: Double): GeocoderData? {
        // Names come back in the device's default language.
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // Asks for at most one address. Out-of-range coordinates throw
            // IllegalArgumentException, which is not caught here.
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)

            return getBestGeocoderData(addresses)
        } catch (e: IOException) {
            logger.e("GeocodeMapperAndroid", "GeocodeMapper failure", e)
            return null
        }
    }

    /**
     * Get Name for city location, or null otherwise
     */
    override fun getCity(latitude: Double, longitude: Double): String? {
        var cityName: String? = null

        // Without a Geocoder backend this returns null without trying.
        if (Geocoder.isPresent()) {
            val data = getBestResult(latitude, longitude)
            if (data != null) {
                var cityState = data.subLocality
                if (cityState == null) cityState = data.locality
                if (cityState == null) cityState = data.adminAreaLong
                if (cityState == null) cityState = data.countryLong

                val adminName = data.adminName
                // With country-only data for France, the result is "France, FR". For the United
                // States, adminName is null, so only "United States" is returned.
                cityName = if (cityState != null) {
                    if (adminName != null) {
                        String.format("%s, %s", cityState, adminName)
                    } else {
                        String.format("%s", cityState)
                    }
                } else {
                    null
                }
            }

        }
        return cityName
    }

    /**
     * Get Name for country location, or null otherwise
     */
    override fun getCountry(latitude: Double, longitude: Double): String? {
        var countryName: String? = null

        if (Geocoder.isPresent()) {
            val data = getBestResult(latitude, longitude)
            if (data != null) {
                countryName = data.countryLong
                // An empty or missing long name falls back to the country code, for example "US".
                if (countryName == null || countryName.isEmpty()) countryName = data.countryShort
            }
        }
        return countryName
    }
}
