package com.galrotro.android.history.location

import com.galrotro.android.db.history.location.RecentLocationsDtoStore
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Single

/**
 * Reads and writes the recents through the DTO store it is given.
 */
class RecentLocationsStoreImpl constructor(
    override val recentLocationsDtoStore: RecentLocationsDtoStore
) : RecentLocationsStore {

    // The source emits on every change, so only the first snapshot is taken.
    override fun addLocation(location: CityLocation): Single<List<CityLocation>> =
        recentLocationsDtoStore.addLocation(location).firstOrError()
}
