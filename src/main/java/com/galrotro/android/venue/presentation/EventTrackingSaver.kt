/*
 * Saves an event's tracking status as TRACKED through the concrete event tracking repository and
 * reports a failed save. When the save returns an error, it sends a status update of false for the
 * event, then a tracking error carrying the event and its short title, or empty text when the
 * title is null.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope

internal class EventTrackingSaver(private val effects: VenueEffects, private val event: Event) {
    /**
     * The casts throw unless the logic is a TrackingService backed by a
     * GalroTroEventTrackingRepository. An empty result means the save succeeded and sends nothing.
     */
    suspend operator fun invoke(scope: CoroutineScope, send: (Message) -> Unit) = ((effects.trackEventLogic as TrackingService)
        .eventTrackingRepository as GalroTroEventTrackingRepository).saveTrackingStatus(
            event,
            TrackingStatus.TRACKED,
        ).fold(
            ifEmpty = {},
            ifSome = { error ->
                send(Message.OnEventTrackingStatusUpdated(event.id, false))

                val eventName = event.shortTitle ?: ""
                val trackingError = TrackingError.EventTracking(event, eventName)
                send(Message.OnTrackingError(trackingError))
            },
        )
}
