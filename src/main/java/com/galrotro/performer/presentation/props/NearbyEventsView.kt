/*
 * Models nearby events for an optional city location: either a set of upcoming event items or an
 * empty state with an optional track action.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.model.CityLocation

import java.util.LinkedHashSet

sealed class NearbyEventsView {
    /**
     * Both variants override location, so callers can read it without checking the variant.
     */
    abstract val location: CityLocation?

    data class UpcomingEvents(
        override val location: CityLocation?,
        val events: LinkedHashSet<EventItemProps>,
    ) : NearbyEventsView()

    data class NoUpcomingEvents(
        override val location: CityLocation?,
        val onTrackPressed: (() -> Unit)?,
    ) : NearbyEventsView()
}
