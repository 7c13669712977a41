/*
 * Flips the tracked state of one venue by id. It reaches the tracking handler through the tracking
 * service and its venue repository, and it dispatches nothing.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

internal suspend fun SearchEffects.toggleVenueTracking(id: Long, name: String?) {
    // These casts require a TrackingService whose venue repository is
    // GalroTroVenueTrackingRepository, and a TrackingHandlerImpl behind it.
    val trackingHandler = ((toggleVenueTracking as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository).trackingHandler
    // The name may be null, and only the id is required to build the item.
    val trackingItem = TrackingItem.Venue.ById(id, name)
    (trackingHandler as TrackingHandlerImpl).toggleTrack(trackingItem, null, null)
}
