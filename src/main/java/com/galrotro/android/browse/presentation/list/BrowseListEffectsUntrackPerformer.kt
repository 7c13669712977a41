/*
 * Builds an effect that sets a performer to NOT_TRACKED through the TrackingService behind
 * untrackPerformerLogic.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope

/**
 * If untrackPerformerLogic is not a TrackingService, the cast throws when the effect runs.
 */
fun BrowseListEffects.untrackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    // Untracking reuses trackPerformer with the NOT_TRACKED status
    (untrackPerformerLogic as TrackingService).trackPerformer(
        performer,
        TrackingStatus.NOT_TRACKED
    )
}
