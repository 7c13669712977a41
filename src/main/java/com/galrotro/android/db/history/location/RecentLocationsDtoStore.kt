package com.galrotro.android.db.history.location

import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Observable

/**
 * The recently chosen city locations, newest first.
 */
interface RecentLocationsDtoStore {
    /** Stores the location as the newest recent one, then emits the recents on every change. */
    fun addLocation(location: CityLocation): Observable<List<CityLocation>>

    /** Emits the recents again on every change. */
    fun observerRecentLocations(): Observable<List<CityLocation>>
}
