/*
 * Flips the tracked state of one event by id. It reaches the tracking handler through the tracking
 * service and its event repository, and it dispatches nothing.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

internal suspend fun SearchEffects.toggleEventTracking(id: Long, name: String?) {
    // These casts require a TrackingService whose event repository is
    // GalroTroEventTrackingRepository, and a TrackingHandlerImpl behind it.
    val trackingHandler = ((toggleEventTracking as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository).trackingHandler
    // The name may be null, and only the id is required to build the item.
    val trackingItem = TrackingItem.Event.ById(id, name)
    (trackingHandler as TrackingHandlerImpl).toggleTrack(trackingItem, null, null)
}
