/*
 * Ignores the second part of each location update pair and turns the optional city into optional
 * coordinates; an empty city stays an empty Option for the setter.
 */
package com.galrotro.android.analytics

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation

/**
 *  chooses the city location from the pair in lhs
 */
internal object InitializeOnFirstForegroundPairMapper : (Pair<Option<CityLocation>, *>) -> Option<LatLonLocation?> {
    override fun invoke(lhs: Pair<Option<CityLocation>, *>): Option<LatLonLocation?> {
        val (cityOption, _) = lhs
        return cityOption.map(InitializeOnFirstForegroundLocationMapper)
    }
}
