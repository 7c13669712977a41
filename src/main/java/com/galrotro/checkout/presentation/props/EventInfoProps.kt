/*
 * Holds the event titles, local date, TBD flags and venue text that checkout shows, copied from a
 * domain Event by fromEvent.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.domain.common.model.event.Event
import java.util.Date

public data class EventInfoProps(
    val shortTitle: String?,
    val longTitle: String,
    val dateLocal: Date?,
    val isDateAndTimeTbd: Boolean,
    val isDateTbd: Boolean,
    val isTimeTbd: Boolean,
    val venueName: String?,
    val displayLocation: String?,
) {
    public companion object {
        /**
         * Copies each field as it is, with longTitle taken from event.title and displayLocation
         * from venueDisplayLocation, so a missing short title, date or venue stays null.
         */
        public fun fromEvent(event: Event): EventInfoProps {
            return EventInfoProps(
                shortTitle = event.shortTitle,
                longTitle = event.title,
                dateLocal = event.dateTimeLocal,
                isDateAndTimeTbd = event.isDateAndTimeTbd,
                isDateTbd = event.isDateTbd,
                isTimeTbd = event.isTimeTbd,
                venueName = event.venueName,
                displayLocation = event.venueDisplayLocation,
            )
        }
    }
}
