/*
 * Holds an event's titles, local date, TBD flags and venue text for the listing detail screen,
 * copied field by field from a domain Event.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.event.Event
import java.util.Date

data class EventInfoProps(
    val shortTitle: String?,
    val longTitle: String,
    val dateLocal: Date?,
    val isDateAndTimeTbd: Boolean,
    val isDateTbd: Boolean,
    val isTimeTbd: Boolean,
    val venueName: String?,
    val displayLocation: String?,
) {
    companion object {
        /**
         * Maps title to longTitle and venueDisplayLocation to displayLocation, while the other
         * fields keep their names.
         */
        fun fromEvent(event: Event) = EventInfoProps(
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
