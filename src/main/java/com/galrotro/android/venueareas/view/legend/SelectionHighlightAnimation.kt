/*
 * Animates the selection highlight onto a pill: the start and width springs run at the same time,
 * and the call suspends until both finish.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables.PillBounds
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables.SELECTION_SPRING
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun selectionHighlightAnimation(
    start: Animatable<Float, AnimationVector1D>,
    bounds: PillBounds,
    width: Animatable<Float, AnimationVector1D>,
): Unit = coroutineScope {
    // Both springs run in one scope, so cancelling the caller stops them together.
    launch {
        start.animateTo(
            targetValue = bounds.start.toFloat(),
            animationSpec = SELECTION_SPRING,
        )
    }

    // The target width comes from the pill's edges, so start 40 and end 120 give 80.
    launch {
        width.animateTo(
            targetValue = (bounds.end - bounds.start).toFloat(),
            animationSpec = SELECTION_SPRING,
        )
    }
}
