package com.galrotro.android.location.controller

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds the user's current city location together with where it came from.
 */
interface LegacyLocationController {
    /** Replays the latest location and its source, then every change. */
    fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>>

    fun setLocation(optionalLocation: Option<CityLocation>, source: LocationSource)

    /** Looks up the device's city once; isUserInitiated marks a lookup the user asked for. */
    fun getCurrentLocation(isUserInitiated: Boolean): Single<Pair<LocationResponse, LocationSource>>
}
