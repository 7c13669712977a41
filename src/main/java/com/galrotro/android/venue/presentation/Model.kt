/*
 * Holds the state of the venue screen: the result of loading the venue, a paged list of events
 * with its loading and error flags, popular events, tracked ids, venue configs and tracking
 * status.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.presentation.Async

/**
 * venue is an Async over a Venue or a GalroTroApiFailureDomain.Failure. eventsCurrentPage and
 * eventsHasMore describe paging, and trackingError is nullable.
 */
data class Model(
    val args: VenueNavDestination.VenueArgs,
    val venue: Async<Venue, GalroTroApiFailureDomain.Failure>,
    val events: List<Event>,
    val eventsCurrentPage: Int,
    val eventsHasMore: Boolean,
    val isLoadingEvents: Boolean,
    val isLoadingMoreEvents: Boolean,
    val eventsLoadError: Boolean,
    val popularEvents: List<Event>,
    val trackedEventIds: Set<Long>,
    val venueConfigs: List<VenueConfig>,
    val isTracking: Boolean,
    val trackingError: TrackingError?,
)
