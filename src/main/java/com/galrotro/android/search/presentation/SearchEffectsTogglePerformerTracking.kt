/*
 * Flips the tracked state of one performer by id. It reaches the tracking handler through the
 * tracking service and its performer repository, and it dispatches nothing.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

internal suspend fun SearchEffects.togglePerformerTracking(id: Long, name: String?) {
    // These casts require a TrackingService whose performer repository is
    // GalroTroPerformerTrackingRepository, and a TrackingHandlerImpl behind it.
    val trackingHandler = ((togglePerformerTracking as TrackingService).performerTrackingRepository as GalroTroPerformerTrackingRepository).trackingHandler
    // The name may be null, and only the id is required to build the item.
    val trackingItem = TrackingItem.Performer.ById(id, name)
    (trackingHandler as TrackingHandlerImpl).toggleTrack(trackingItem, null, null)
}
