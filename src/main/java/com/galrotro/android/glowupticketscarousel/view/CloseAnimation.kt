package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

/**
 * Plays the close: holds briefly, fades the stack UI out while reporting
 * the backdrop alpha, then notifies the host.
 */
internal class CloseAnimation(
    private val onClose: () -> Unit,
    private val stackUiAlpha: MutableFloatState,
    private val reportBackdropAlpha: () -> Unit,
) {
    suspend fun play() {
        delay(180.toDuration(DurationUnit.MILLISECONDS))
        // Starts from the current alpha, so a partly faded stack never jumps back to opaque.
        animate(
            initialValue = stackUiAlpha.floatValue,
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 250,
                easing = EXIT_FADE_EASING,
            ),
        ) { value, _ ->
            stackUiAlpha.floatValue = value
            reportBackdropAlpha()
        }
        // Reached only if the hold and fade both finish; cancelling play() skips onClose.
        onClose()
    }
}
