/*
 * Suspends until the fragment's day-of-event tracking reports whether the given event is tracked.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.tracking.TrackingHandlerImpl
import kotlinx.coroutines.rx2.awaitFirstOrDefault

internal suspend fun EventTicketsFragment.isEventTracked(eventId: Long): Boolean {
  val tracking: DayOfEventTracking = dayOfEventTracking

  // Errors and an empty stream both give false; a tracking object that is not TrackingHandlerImpl
  // throws ClassCastException outside the stream, where onErrorReturnItem cannot catch it.
  return (tracking as TrackingHandlerImpl).isTracked(eventId, EntityType.EVENT)
    .onErrorReturnItem(false)
    .awaitFirstOrDefault(false)
}
