/*
 * Turns each emitted offset into a spring animation launched in the given scope, so collection
 * never waits on an animation.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BottomSheetOffsetCollector(
    private val animatedBottomSheetOffset: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // A newer animateTo cancels the animation still running on the shared Animatable.
        scope.launch {
            animateBottomSheetOffset(
                animatedBottomSheetOffset = animatedBottomSheetOffset,
                target = value,
            )
        }
    }
}
