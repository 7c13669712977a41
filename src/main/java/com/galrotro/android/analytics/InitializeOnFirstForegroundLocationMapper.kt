/*
 * Returns a city location's coordinates as they are; a city with no coordinates yields null, and
 * that null reaches mParticle unchanged.
 */
package com.galrotro.android.analytics

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation

/**
 *  extracts location from the city location
 */
internal object InitializeOnFirstForegroundLocationMapper : (CityLocation) -> LatLonLocation? {
    override fun invoke(cityLocation: CityLocation): LatLonLocation? {
        return cityLocation.location
    }
}
