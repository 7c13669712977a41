package com.galrotro.android.history.location

import com.galrotro.android.db.history.location.RecentLocationsDtoStore
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Single

/**
 * The city locations the user picked recently.
 */
interface RecentLocationsStore {
    val recentLocationsDtoStore: RecentLocationsDtoStore

    /** Adds the location, then emits the recent locations, newest first. */
    fun addLocation(location: CityLocation): Single<List<CityLocation>>
}
