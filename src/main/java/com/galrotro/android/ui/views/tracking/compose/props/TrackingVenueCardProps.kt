/*
 * Holds a venue card's image, its size, name, optional location and click callback, with no
 * tracking heart.
 */
package com.galrotro.android.ui.views.tracking.compose.props

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
public data class TrackingVenueCardProps(
    val imageUrl: String?,
    val name: String,
    val location: String?,
    val imageWidth: Dp,
    val imageHeight: Dp,
    val onClick: () -> Unit,
)
