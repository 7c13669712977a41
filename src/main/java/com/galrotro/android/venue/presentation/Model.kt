package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.presentation.Async

/**
 * The venue stays wrapped in Async, while the event list separately tracks its page, whether more
 * exist, and first-load versus load-more flags.
 */
internal data class Model(
    val args: VenueNavDestination.VenueArgs,
    val venue: Async,
    val events: List<EventWithConfigAndPosterImage>,
    val eventsCurrentPage: Int,
    val eventsHasMore: Boolean,
    val isLoadingEvents: Boolean,
    val isLoadingMoreEvents: Boolean,
    val eventsLoadError: Boolean,
    val popularEvents: List<Pair<PerformerBase, String?>>,
    val trackedEventIds: Set<EventId>,
    val venueConfigs: List<VenueConfigWithVenueId>,
    val isTracking: Boolean,
    val trackingError: TrackingError?,
)
