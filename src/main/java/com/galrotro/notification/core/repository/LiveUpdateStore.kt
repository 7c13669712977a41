/*
 * Suspending storage of LiveUpdateRecord values, with lookup by event id, listing, saving and
 * wiping.
 */
package com.galrotro.notification.core.repository

import com.galrotro.notification.core.model.LiveUpdateRecord

interface LiveUpdateStore {
    /**
     * Null means no record exists for that event.
     */
    suspend fun find(eventId: Long): LiveUpdateRecord?

    suspend fun findAll(): List<LiveUpdateRecord>

    suspend fun save(record: LiveUpdateRecord)

    suspend fun clear()
}
