/*
 * Turns tracking of a performer on or off through TrackingService and tags the change with the
 * given name.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.tracking.data.service.TrackingService

/**
 * Unlike the event version, this passes the raw Long ID unchanged.
 */
private suspend fun BrowseListEffects.runSetPerformerTracking(performerId: Long, tracked: Boolean, name: String) {
    (setPerformerTrackingLogic as TrackingService).setPerformerTracking(
        performerId = performerId,
        tracked = tracked,
        source = name,
    )
}
