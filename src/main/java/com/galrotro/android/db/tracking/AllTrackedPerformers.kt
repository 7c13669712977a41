/*
 * Wraps a single nullable tracked performer value in a data class.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedPerformer

data class AllTrackedPerformers(
    val json: TrackedPerformer?,
)
