/*
 * Read-only bundle of what an event card shows, its heart state and its click and track-toggle
 * callbacks. It is marked stable so Compose can skip recomposing when an equal instance is passed.
 */
package com.galrotro.android.ui.views.tracking.compose.props

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
public data class TrackingEventCardProps(
    val imageUrl: String?,
    val title: String,
    val date: String,
    val price: String?,
    val location: String,
    val imageWidth: Dp,
    val imageHeight: Dp?,
    val showTrackingHeart: Boolean,
    val isTracked: Boolean,
    val onClick: () -> Unit,
    val onTrackChanged: (isTracked: Boolean) -> Unit,
)
