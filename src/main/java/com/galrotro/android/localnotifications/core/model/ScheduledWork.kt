/*
 * Unfinished work item reported by a tag query: id and tags.
 */
package com.galrotro.android.localnotifications.core.model

internal data class ScheduledWork(
    val id: String,
    val tags: HashSet<String>,
)
