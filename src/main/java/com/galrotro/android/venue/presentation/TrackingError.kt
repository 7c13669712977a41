package com.galrotro.android.venue.presentation

import com.galrotro.domain.common.model.event.Event

/**
 * A failed track or untrack on the venue screen. [name] is what the error toast names; a retry
 * replays the click for the venue or for [EventTracking.event].
 */
sealed interface TrackingError {
    val name: String

    data class VenueTracking(override val name: String) : TrackingError

    data class EventTracking(val event: Event, override val name: String) : TrackingError
}
