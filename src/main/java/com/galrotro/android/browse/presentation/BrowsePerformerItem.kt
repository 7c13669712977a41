/*
 * Immutable value holding a performer's id, title, optional background image, event count and
 * tracking flag.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.ImageSource

data class BrowsePerformerItem(
    val performerId: Long,
    val title: String,
    val background: ImageSource.Image?,
    val eventCount: Int,
    val isTracking: Boolean,
)
