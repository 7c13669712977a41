/*
 * Wraps a single nullable tracked venue value in a data class.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedVenue

data class AllTrackedVenues(
    val json: TrackedVenue?,
)
