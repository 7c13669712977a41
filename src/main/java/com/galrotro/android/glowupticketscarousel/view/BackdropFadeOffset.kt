package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/**
 * Backdrop offset: the [dragDismiss] progress scaled by [fadeDistancePx], added to the
 * current [dragProgress].
 */
internal class BackdropFadeOffset(
    private val dragDismiss: Animatable<Float, AnimationVector1D>,
    private val fadeDistancePx: Float,
    private val dragProgress: MutableFloatState,
) : () -> Float {
    /**
     * Both states are read on each call.
     */
    override fun invoke(): Float {
        // Example: dragDismiss at 0.5, fadeDistancePx 900 and dragProgress 100 return 550.
        val relDrag = dragDismiss.value * fadeDistancePx
        return dragProgress.floatValue + relDrag
    }
}
