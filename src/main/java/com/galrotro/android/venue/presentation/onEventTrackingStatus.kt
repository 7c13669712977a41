/*
 * Turns one tracking-status result into a message for the given event. A failure is ignored, and a
 * success dispatches whether the event is tracked.
 */
package com.galrotro.android.venue.presentation

import arrow.core.Either
import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.EventTrackingRepository

internal fun onEventTrackingStatus(
    either: Either<EventTrackingRepository.TrackingStatusObservationFailure, TrackingStatus>,
    event: Event,
    dispatch: (Message) -> Unit,
) {
    when (either) {
        is Either.Left -> {
            // no-op
        }

        is Either.Right -> {
            dispatch(
                Message.OnEventTrackingStatusUpdated(
                    event.id,
                    either.b == TrackingStatus.TRACKED
                )
            )
        }
    }
}
