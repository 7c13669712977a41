package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedCounts
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import io.reactivex.Observable

/**
 * Local store of the events, performers and venues the user tracks.
 */
interface TrackingDatabase {
    fun getTrackedEvents(): Observable<List<TrackedEvent>>

    val trackedCounts: Observable<TrackedCounts>

    fun isTrackingEvent(eventId: Long): Boolean

    fun removeTrackedEvent(eventId: Long)

    /**
     * Returns the row id of the inserted event.
     */
    fun addTrackedEvent(trackedEvent: TrackedEvent): Long

    fun removeTrackedEvents()

    /**
     * Replaces all stored events with the given ones.
     */
    fun addTrackedEvents(trackedEvents: List<TrackedEvent>)

    fun getTrackedPerformers(): Observable<List<TrackedPerformer>>

    fun isTrackingPerformer(performerId: Long): Boolean

    fun removeTrackedPerformer(performerId: Long)

    fun addTrackedPerformer(trackedPerformer: TrackedPerformer)

    fun removeTrackedPerformers()

    fun addTrackedPerformers(trackedPerformers: List<TrackedPerformer>)

    fun getTrackedVenues(): Observable<List<TrackedVenue>>

    fun isTrackingVenue(venueId: Long): Boolean

    fun removeTrackedVenue(venueId: Long)

    fun addTrackedVenue(trackedVenue: TrackedVenue)

    fun removeTrackedVenues()

    fun addTrackedVenues(trackedVenues: List<TrackedVenue>)
}
