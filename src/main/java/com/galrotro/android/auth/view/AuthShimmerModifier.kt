/*
 * Applies the shared shimmer effect to any modifier, switched on or off by isShimmering.
 */
package com.galrotro.android.auth.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.image.compose.shimmer

fun Modifier.shimmerLoadingOverlay(isShimmering: Boolean): Modifier = composed {
  shimmer(
    shimmering = isShimmering
  )
}
