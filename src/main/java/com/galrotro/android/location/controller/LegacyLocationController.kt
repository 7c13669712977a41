package com.galrotro.android.location.controller

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Observable

/**
 * Holds the user's current city location together with where it came from.
 */
interface LegacyLocationController {
    /** Replays the latest location and its source, then every change. */
    fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>>

    fun setLocation(optionalLocation: Option<CityLocation>, source: LocationSource)
}
