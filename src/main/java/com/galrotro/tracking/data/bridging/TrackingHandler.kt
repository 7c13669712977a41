/*
 * Combines the day-of-event tracking and read-side tracking contracts into one handler type; the
 * toggle extension downcasts the receiver to TrackingHandlerImpl and passes the event wrapped as
 * TrackingItem.Event.ByObject.
 */
package com.galrotro.tracking.data.bridging

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack

/**
 * Declares no members of its own; everything comes from both parent interfaces.
 */
interface TrackingHandler :
    DayOfEventTracking,
    CoreTrackingHandler

// Toggles the tracked state of the event through the concrete handler implementation.
fun TrackingHandler.toggle(
    event: Event,
    track: TsmUserEventTrack?,
    untrack: TsmUserEventUntrack?
) {
    (this as TrackingHandlerImpl).toggleTrack(TrackingItem.Event.ByObject(event), track, untrack)
}
