/*
 * Adds city lookup to the no-geocoder location controller by overriding its augmentation hook; all
 * other behaviour is inherited from NoGeocoderLocationControllerImpl, which receives every
 * constructor argument except the geocode mapper.
 */
package com.galrotro.android.location.controller

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.LatLonLocation

class LegacyLocationControllerImpl(
    wrapper: FusedLocationProviderApiWrapper,
    rxSchedulerFactory: RxSchedulerFactory2,
    preferences: LocationPreferences,
    val geocodeMapper: GeocodeMapper,
    permissionChecker: PermissionChecker
) : NoGeocoderLocationControllerImpl(
    wrapper,
    rxSchedulerFactory,
    preferences,
    permissionChecker
) {
    /**
     * Fills in the city of the response's city location from its coordinates using the [GeocodeMapper].
     * @param pair location object, location source
     */
    override fun augmentLocationInformation(pair: Pair<LocationResponse, LocationSource>) {
        // A null city location or null coordinates leave the response unchanged; otherwise the
        // city is overwritten in place on the same object, so callers holding the pair see the new
        // city.
        pair.first.cityLocation?.let {
            val location: LatLonLocation? = it.location
            if (location != null) {
                val lat: Double = location.lat
                val lon: Double = location.lon
                it.city = geocodeMapper.getCity(lat, lon)
            }
        }
    }
}
