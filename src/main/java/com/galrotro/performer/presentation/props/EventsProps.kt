/*
 * Models the events screen as one of three states: events available with callbacks and two async
 * sections, both sections failed, or no events.
 */
package com.galrotro.performer.presentation.props

import androidx.compose.runtime.Immutable
import com.galrotro.presentation.props.AsyncProps

/**
 * Compose treats these values as unchanging after construction.
 */
@Immutable
public sealed class EventsProps {
    /**
     * Each list section carries its own AsyncProps, so nearby and all events can differ in state.
     */
    public data class EventsAvailable(
        val onBuyerGuaranteeTapped: (() -> Unit)?,
        val verifiedPerformer: VerifiedPerformer?,
        val onEventClicked: (Any?) -> Unit,
        val onScrollingToEndOfAllEvents: () -> Unit,
        val nearbyEvents: AsyncProps<NearbyEventsView, *>,
        val allEvents: AsyncProps<AllEventsView, *>,
    ) : EventsProps()

    public data object BothSectionsFailedToLoad : EventsProps()

    public data object NoEventsAvailable : EventsProps()
}
