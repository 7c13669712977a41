package com.galrotro.android.image.compose

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Data class containing painter and layout attributes for [SgImage].
 *
 * @property painter A [Painter] to paint inside the bounds of this composable.
 * @property contentDescription Text used by accessibility services to describe what this image represents.
 * This should always be provided unless this image is used for decorative purposes, and does not represent
 * a meaningful action that a user can take.
 * @property contentScale Optional scale parameter used to determine the aspect ratio scaling to be used if
 * the bounds are a different size from the intrinsic size of the AsyncImage.
 * @property alpha Optional opacity to be applied to the Bitmap when painting it.
 * @property colorFilter Optional ColorFilter to apply for the Bitmap before it is drawn.
 */
data class SgImageAttributes(
    val painter: Painter,
    val contentDescription: String? = null,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter? = null,
)
