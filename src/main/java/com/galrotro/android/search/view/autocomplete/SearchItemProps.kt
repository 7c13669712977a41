/*
 * Holds the display values for one search row: its text, an optional remote image with a drawable
 * fallback and that fallback's styling, and the tracking state.
 */
package com.galrotro.android.search.view.autocomplete

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

internal data class SearchItemProps(
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val isCircleImage: Boolean,
    @param:DrawableRes val defaultImageResource: Int,
    val defaultImagePadding: Dp,
    val showDefaultImageBackground: Boolean,
    val tintDefaultImage: Boolean,
    val isTracking: Boolean,
    val isTrackingEnabled: Boolean,
)
