package com.galrotro.android.image.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.shimmer as shimmerEffect

/**
 * Runs the shimmer placeholder effect over the content while [shimmering]; otherwise the modifier
 * is left unchanged.
 */
fun Modifier.shimmer(shimmering: Boolean): Modifier = composed {
    if (shimmering) shimmerEffect() else Modifier
}
