/*
 * Holds a performer card's image, name, event text and heart state, plus its click and
 * track-toggle callbacks, for Compose.
 */
package com.galrotro.android.ui.views.tracking.compose.props

import androidx.compose.runtime.Stable

@Stable
public data class TrackingPerformerCardProps(
    val imageUrl: String?,
    val name: String,
    val eventsText: String,
    val showTrackingHeart: Boolean,
    val isTracked: Boolean,
    val onClick: () -> Unit,
    val onTrackChanged: (isTracked: Boolean) -> Unit,
)
