package com.galrotro.android.panorama.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal val handRotationKeyframes: KeyframesSpec<Float> = keyframes {
}

object PanoramaComposables {

    @Composable
    fun PanoramaHintOverlay(rotation: Animatable<Float, AnimationVector1D>) {
        // Keyed on the Animatable, so passing a different instance cancels the running animation
        // and restarts it toward 0.
        LaunchedEffect(rotation) {
            rotation.animateTo(0f, animationSpec = handRotationKeyframes)
        }
    }

    @Composable
    fun HintOverlayWithFadeOut(
        showHint: Boolean,
        onHintAnimationCompleted: () -> Unit,
        visible: MutableState<Boolean>
    ) = LaunchedEffect(showHint) {
        // If showHint turns false during the delay, this effect is cancelled: visible stays true
        // and the callback never runs.
        if (showHint) {
            visible.value = true
            delay(2500L)
            visible.value = false
            // Runs only after visible is reset.
            onHintAnimationCompleted()
        }
    }
}
