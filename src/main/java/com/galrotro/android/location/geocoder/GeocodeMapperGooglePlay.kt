/*
 * Reverse-geocodes a latitude and longitude through a Google geocoding web request and turns the
 * reply into a city label or a country name. getBestResult builds a new HTTP-backed geocoder on
 * each call, sends the request and passes the parsed response to getBestGoogleGeocoderData. That
 * method picks the most specific usable result as a GeocoderData. getCity and getCountry each run
 * the whole lookup separately, and any failure is logged and becomes null.
 */
package com.galrotro.android.location.geocoder

import com.google.code.geocoder.Geocoder
import com.google.code.geocoder.GeocoderRequestBuilder
import com.google.code.geocoder.model.GeocodeResponse
import com.google.code.geocoder.model.GeocoderAddressComponent
import com.google.code.geocoder.model.GeocoderGeometry
import com.google.code.geocoder.model.GeocoderResult
import com.google.code.geocoder.model.GeocoderResultType
import com.google.code.geocoder.model.LatLng
import com.google.gson.JsonSyntaxException
import com.galrotro.android.contract.Logger
import java.io.IOException
import java.math.BigDecimal

class GeocodeMapperGooglePlay(
    private val logger: Logger,
) : GeocodeMapper {

    companion object {
        /**
         * Ranks the results in four tiers: sub-locality, locality, admin area, then country.
         * Within each result, the last component matching a type wins. Example: for the results
         * [locality+state, sub-locality+state], the first fills the locality tier and the second
         * ends the scan, so the sub-locality data is returned.
         */
        private fun getBestGoogleGeocoderData(response: GeocodeResponse?): GeocoderData? {
            if (response == null || response.results == null) {
                return null
            }

            var bestSubLocalityGeocoderData: GeocoderData? = null
            var bestLocalityGeocoderData: GeocoderData? = null
            var bestAdminAreaGeocoderData: GeocoderData? = null
            var bestCountryGeocoderData: GeocoderData? = null

            for (geocoderResult in response.results) {
                var addressComponentsSubLocality: GeocoderAddressComponent? = null
                var addressComponentsLocality: GeocoderAddressComponent? = null
                var addressComponentsAdminArea: GeocoderAddressComponent? = null
                var addressComponentsCountry: GeocoderAddressComponent? = null
                // Types are compared case-insensitively against the library's enum values; types
                // matching none of the four are ignored.
                for (addressComponent in geocoderResult.addressComponents) {
                    for (addressType in addressComponent.types) {
                        if (GeocoderResultType.SUBLOCALITY.value().equals(addressType, ignoreCase = true)) {
                            addressComponentsSubLocality = addressComponent
                        } else if (GeocoderResultType.LOCALITY.value().equals(addressType, ignoreCase = true)) {
                            addressComponentsLocality = addressComponent
                        } else if (GeocoderResultType.ADMINISTRATIVE_AREA_LEVEL_1.value().equals(addressType, ignoreCase = true)) {
                            addressComponentsAdminArea = addressComponent
                        } else if (GeocoderResultType.COUNTRY.value().equals(addressType, ignoreCase = true)) {
                            addressComponentsCountry = addressComponent
                        }
                    }
                }
                var subLocalityName: String? = null
                var localityName: String? = null
                var adminAreaLongName: String? = null
                var adminAreaShortName: String? = null
                var countryLongName: String? = null
                var countryShortName: String? = null

                // First try, find a pairing: sub locality, admin area and country
                if (addressComponentsSubLocality != null && addressComponentsAdminArea != null) {
                    subLocalityName = addressComponentsSubLocality.longName
                    adminAreaLongName = addressComponentsAdminArea.longName
                    adminAreaShortName = addressComponentsAdminArea.shortName
                    // Country is optional in every tier that has an admin area; without a country
                    // component, the country fields stay null.
                    if (addressComponentsCountry != null) {
                        countryLongName = addressComponentsCountry.longName
                        countryShortName = addressComponentsCountry.shortName
                    }

                    bestSubLocalityGeocoderData = GeocoderData(subLocalityName, null, adminAreaLongName, adminAreaShortName, countryLongName, countryShortName)
                    // Breaking here skips all later results, because nothing ranks above a
                    // sub-locality match.
                    break
                }

                // Second try, find a pairing: locality, admin area and country
                else if (addressComponentsLocality != null && addressComponentsAdminArea != null && bestLocalityGeocoderData == null) {
                    // Only the first locality+admin result is kept. A later one falls through to
                    // the admin-area branch, so it can still fill that tier if it is empty.
                    localityName = addressComponentsLocality.longName
                    adminAreaLongName = addressComponentsAdminArea.longName
                    adminAreaShortName = addressComponentsAdminArea.shortName
                    if (addressComponentsCountry != null) {
                        countryLongName = addressComponentsCountry.longName
                        countryShortName = addressComponentsCountry.shortName
                    }

                    bestLocalityGeocoderData = GeocoderData(null, localityName, adminAreaLongName, adminAreaShortName, countryLongName, countryShortName)
                }

                // Third try, find a pairing: admin area and country
                else if (addressComponentsAdminArea != null && bestAdminAreaGeocoderData == null) {
                    adminAreaLongName = addressComponentsAdminArea.longName
                    adminAreaShortName = addressComponentsAdminArea.shortName
                    if (addressComponentsCountry != null) {
                        countryLongName = addressComponentsCountry.longName
                        countryShortName = addressComponentsCountry.shortName
                    }

                    bestAdminAreaGeocoderData = GeocoderData(null, null, adminAreaLongName, adminAreaShortName, countryLongName, countryShortName)
                }

                // Fourth try, at least try and return the Country
                else if (addressComponentsCountry != null) {
                    // This tier has no null check, so the last result reaching it wins. That
                    // includes results whose admin area was passed over because its tier was
                    // already filled.
                    countryLongName = addressComponentsCountry.longName
                    countryShortName = addressComponentsCountry.shortName

                    bestCountryGeocoderData = GeocoderData(null, null, null, null, countryLongName, countryShortName)
                }
            }
            return bestSubLocalityGeocoderData ?: bestLocalityGeocoderData ?: bestAdminAreaGeocoderData ?: bestCountryGeocoderData
        }
    }

    private fun getBestResult(latitude: Double, longitude: Double): GeocoderData? {
        // A new geocoder, with its own OkHttpClient, is created on every call; the adapters
        // registered here control how results and geometry are parsed.
        val geocoder: Geocoder = OkHttpGeocoder { builder ->
            builder.registerTypeAdapter(GeocoderResult::class.java, GeocoderResultAdapter())
            builder.registerTypeAdapter(GeocoderGeometry::class.java, GeocoderGeometryAdapter())
                .create()
        }
        val request = GeocoderRequestBuilder().setLocation(LatLng(BigDecimal(latitude), BigDecimal(longitude))).geocoderRequest
        // The catch branches differ only in the message they log, and all of them fall through to
        // the shared null return. The broad Exception branch also absorbs runtime errors, such as
        // a missing response body.
        try {
            val response = geocoder.geocode(request)
            return getBestGoogleGeocoderData(response)
        } catch (e: IOException) {
            logger.e("GeocodeMapperGooglePlay", "getCity google maps failure", e)
        } catch (syntaxException: JsonSyntaxException) {
            logger.e("GeocodeMapperGooglePlay", "getCity google maps api parsing failure", syntaxException)
        } catch (e: Exception) {
            logger.e("GeocodeMapperGooglePlay", "getCity google maps unknown error", e)
        }

        return null
    }

    /**
     * Get Name for city location, or null otherwise
     */
    override fun getCity(latitude: Double, longitude: Double): String? {
        // Example: the sub-locality Brooklyn with the admin area NY in the US gives "Brooklyn,
        // NY". US data that has only an admin area, such as Texas, gives "Texas, US", because
        // adminName then returns the country code.
        val data = getBestResult(latitude, longitude)
        if (data != null) {
            var cityState = data.subLocality
            if (cityState == null) cityState = data.locality
            if (cityState == null) cityState = data.adminAreaLong
            if (cityState == null) cityState = data.countryLong

            // adminName is null when US or Canadian data has no admin area, or when the country
            // code is null; the label is then the bare name.
            val adminName = data.adminName
            if (cityState != null) {
                if (adminName != null) {
                    return String.format("%s, %s", cityState, adminName)
                } else {
                    return String.format("%s", cityState)
                }
            }
        }

        return null
    }

    /**
     * Get Name for country, or null otherwise
     */
    override fun getCountry(latitude: Double, longitude: Double): String? {
        // Falls back to the country code when the long name is null or empty. Null is returned
        // when both are missing, even if the lookup itself succeeded.
        val data = getBestResult(latitude, longitude)
        if (data != null) {
            var country = data.countryLong
            if (country == null || country.isEmpty()) {
                country = data.countryShort
            }

            return country
        }

        return null
    }
}
