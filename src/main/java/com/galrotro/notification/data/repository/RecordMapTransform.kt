/*
 * Turns one saved record into a new version of the stored records map, keyed by the event id as
 * text; the store's write step applies it inside its edit transaction.
 */
package com.galrotro.notification.data.repository

import com.galrotro.notification.core.model.LiveUpdateRecord
import com.galrotro.notification.data.repository.DataStoreLiveUpdateStore.StoredLiveUpdate

internal class RecordMapTransform(
    private val record: LiveUpdateRecord,
    private val store: DataStoreLiveUpdateStore
) : (Map<String, StoredLiveUpdate>) -> Map<String, StoredLiveUpdate> {

    override fun invoke(old: Map<String, StoredLiveUpdate>): Map<String, StoredLiveUpdate> {
        val key = record.eventId.toString()
        // For an ended record, an existing endedAt such as 1000 is kept; otherwise the clock time
        // is used. A record that is not ended gets null, which clears any earlier end time.
        val endedAt = if (record.ended) old[key]?.endedAt ?: store.clock.millis() else null // Keep the first recorded end time.
            
        val stored = StoredLiveUpdate(
            platformLiveUpdateId = record.platformLiveUpdateId,
            lastTimestamp = record.lastTimestamp,
            showReported = record.showReported,
            endedAt = endedAt
        )
        // Returns a new map in which any existing entry for this event is replaced.
        return old + (key to stored)
    }
}
