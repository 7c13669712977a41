package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics layer block: mode 0 applies the animated value as alpha, any other mode as uniform scale. */
internal class GraphicsLayerAlphaOrScale(
    private val mode: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {

    /**
     * Mode 0 sets alpha only. Any other mode sets the same value on both axes, keeping the aspect
     * ratio.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        if (mode == 0) {
            scope.alpha = animatable.value
        } else {
            scope.scaleX = animatable.value
            scope.scaleY = animatable.value
        }
    }
}
