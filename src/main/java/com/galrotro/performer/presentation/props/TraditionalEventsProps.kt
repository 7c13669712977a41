/*
 * Models a traditional events screen as one of three states: events available, with tap, click and
 * end-of-list callbacks and two separately loading sections, or one of two outcomes without
 * events.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.model.event.Event
import com.galrotro.presentation.props.AsyncProps

sealed class TraditionalEventsProps {
    data class EventsAvailable(
        val onBuyerGuaranteeTapped: () -> Unit,
        val onEventClicked: (Event) -> Unit,
        val onScrollingToEndOfAllEvents: () -> Unit,
        val nearbyEvents: AsyncProps<NearbyEventsView, *>,
        val allEvents: AsyncProps<AllEventsView, *>
    ): TraditionalEventsProps()

    data object NoEventsAvailable: TraditionalEventsProps()

    data object BothSectionsFailedToLoad: TraditionalEventsProps()
}
