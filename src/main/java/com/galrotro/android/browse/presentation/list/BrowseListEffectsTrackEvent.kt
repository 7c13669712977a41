package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope

/**
 * Writes TRACKED straight to the repository; needs a TrackingService holding a
 * GalroTroEventTrackingRepository, or a cast throws.
 */
fun BrowseListEffects.trackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    ((trackEventLogic as TrackingService)
        .eventTrackingRepository as GalroTroEventTrackingRepository)
        .saveTrackingStatus(
            event,
            TrackingStatus.TRACKED
        )
}
