/*
 * Builds an effect that sets an event to NOT_TRACKED by writing straight to the event tracking
 * repository of untrackEventLogic.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope

/**
 * Both casts must hold when the effect runs: untrackEventLogic must be a TrackingService whose
 * repository is a GalroTroEventTrackingRepository.
 */
fun BrowseListEffects.untrackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    ((untrackEventLogic as TrackingService)
        .eventTrackingRepository as GalroTroEventTrackingRepository)
        .saveTrackingStatus(
            event,
            TrackingStatus.NOT_TRACKED
        )
}
