package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Springs the pull back to rest when a drag falls short of dismissing;
 * stops if a close begins meanwhile.
 */
internal class PullSettle(
    private val pull: MutableFloatState,
    private val setPull: (Float) -> Unit,
    private val isClosing: MutableState<Boolean>,
) {
    suspend fun settle(scope: CoroutineScope) {
        // Damping 0.72 is underdamped, so the pull can briefly dip below 0 before resting.
        animate(
            initialValue = pull.floatValue,
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = 0.72f,
                stiffness = 300f,
            ),
        ) { value, _ ->
            if (isClosing.value) scope.coroutineContext.cancel()
            // The cancel takes effect at the next frame suspension, so this frame's value is still
            // applied.
            setPull(value)
        }
    }
}
