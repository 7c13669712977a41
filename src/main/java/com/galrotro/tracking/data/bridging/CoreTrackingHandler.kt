package com.galrotro.tracking.data.bridging

import com.galrotro.android.dayofevent.tracking.EntityType
import io.reactivex.Observable

/**
 * Read side of tracking; TrackingHandler inherits it alongside DayOfEventTracking.
 */
interface CoreTrackingHandler {
    fun getTrackedPerformerIds(): Observable<List<Long>>

    val trackedVenues: Observable<List<Long>>

    fun isTracked(id: Long, type: EntityType): Observable<Boolean>
}
