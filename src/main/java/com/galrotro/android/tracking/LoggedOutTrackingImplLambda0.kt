/*
 * Maps a tracking item to a request for its full record, with classId choosing both the item type
 * and which LoggedOutTrackingImpl service is called.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.TrackingItem

// Fetches a tracked item by id; a failed request completes empty instead of erroring.
class LoggedOutTrackingImplLambda0(
    private val tracking: LoggedOutTrackingImpl,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Class id 0 is a performer, 1 is a venue and any other value is an event. p1 must match
        // the chosen type or the cast throws ClassCastException; for example, classId 1 with a
        // venue of id 5 requests venueApi.venue(5).
        return when (classId) {
            0.toByte() -> (p1 as TrackingItem.Performer).let {
                tracking
                    .performerService
                    .performer(it.id)
                    .toMaybe()
                    .onErrorComplete()
            }
            1.toByte() -> (p1 as TrackingItem.Venue).let {
                tracking
                    .venueApi
                    .venue(it.id)
                    .toMaybe()
                    .onErrorComplete()
            }
            else -> (p1 as TrackingItem.Event).let {
                tracking
                    .eventService
                    .event(it.id, null)
                    .toMaybe()
                    .onErrorComplete()
            }
        }
    }
}
