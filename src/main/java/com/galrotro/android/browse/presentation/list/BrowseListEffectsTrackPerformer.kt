/*
 * Builds an effect that marks a performer as TRACKED through the TrackingService behind
 * trackPerformerLogic.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope

/**
 * If trackPerformerLogic is not a TrackingService, the cast throws when the effect runs.
 */
fun BrowseListEffects.trackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    (trackPerformerLogic as TrackingService).trackPerformer(
        performer,
        TrackingStatus.TRACKED
    )
}
