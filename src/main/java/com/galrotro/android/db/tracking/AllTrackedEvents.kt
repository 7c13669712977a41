/*
 * Carries a nullable tracked event, a Long id and a nullable date.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedEvent
import java.util.Date

data class AllTrackedEvents(
    val json: TrackedEvent?,
    val _id: Long,
    val date: Date?,
)
