/*
 * Extracts a city's location; CityOptionMapper uses it to map an optional city.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.CityLocation

internal object LocationOfCity : (CityLocation) -> Any? {
    override fun invoke(cl: CityLocation) = cl.location
}
