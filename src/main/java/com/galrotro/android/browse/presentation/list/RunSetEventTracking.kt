/*
 * Turns tracking of an event on or off through TrackingService and records the caller's name as
 * the source.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.tracking.data.service.TrackingService

/**
 * The EventId is changed to its legacy form by toLegacyEventIdOrDefault before the call.
 */
private suspend fun BrowseListEffects.runSetEventTracking(eventId: EventId, tracked: Boolean, name: String) {
    (setEventTrackingLogic as TrackingService).setEventTracking(
        eventId = eventId.toLegacyEventIdOrDefault(),
        tracked = tracked,
        source = name,
    )
}
