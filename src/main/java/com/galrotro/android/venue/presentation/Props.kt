/*
 * Defines what the venue screen renders as one of three states, each carrying lambdas that the UI
 * invokes. Only Content carries venue data, event lists and the screen's actions.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.math.BigDecimal

sealed interface Props {
    /**
     * The constructors are internal, so instances can only be built from within this module.
     */
    data class Loading internal constructor(
        val onGoBack: () -> Unit,
    ) : Props

    /**
     * Loading and Error both carry only onGoBack, so going back is the one action available in
     * these states.
     */
    data class Error internal constructor(
        val onGoBack: () -> Unit,
    ) : Props

    /**
     * Content holds display values: eventDisplayPrices maps Long keys to prices that may be null,
     * trackingErrorName may be null, and each on-prefixed lambda handles one user action.
     */
    data class Content internal constructor(
        val venue: Venue,
        val isTracking: Boolean,
        val events: List<Event>,
        val eventsHasMore: Boolean,
        val isLoadingEvents: Boolean,
        val isLoadingMoreEvents: Boolean,
        val eventsLoadError: Boolean,
        val popularEvents: List<Event>,
        val trackedEventIds: Set<Long>,
        val venueConfigs: List<VenueConfig>,
        val eventDisplayPrices: Map<Long, BigDecimal?>,
        val onGoBack: () -> Unit,
        val onTrackClicked: () -> Unit,
        val onPopularEventTrackClicked: (Event) -> Unit,
        val onGetDirectionsClicked: () -> Unit,
        val onShowStreetViewClicked: () -> Unit,
        val onEventClicked: (Event) -> Unit,
        val onSeatingChartClicked: (VenueConfig) -> Unit,
        val trackingErrorName: String?,
        val onTrackingErrorShown: () -> Unit,
        val onRetryTracking: () -> Unit,
        val onLoadMoreEvents: () -> Unit,
        val onRetryEvents: () -> Unit,
    ) : Props
}
