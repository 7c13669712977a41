/*
 * Turns downward overscroll from a nested scrollable into a pull-down offset and springs it back
 * to zero on release. Leftover downward drag after the child scrolls grows the offset at half
 * rate. Upward drag shrinks the offset before the child sees it. The pre-fling step decides
 * whether to dismiss and animates the offset home, and any new drag cancels a running settle
 * animation.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Stable
internal class CardSwipeToDismiss(
    private val scope: CoroutineScope,
    private val dismissThreshold: Float,
    private val isEnabled: () -> Boolean,
    private val onDismiss: () -> Unit,
) : NestedScrollConnection {
    private val offsetState = mutableFloatStateOf(0f)

    /** Current pull-down offset in pixels. */
    val offset: Float get() = offsetState.floatValue

    private var settleJob: Job? = null

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (offset <= 0f || available.y >= 0f) return Offset.Zero
        settleJob?.cancel()
        // Pulling back up: consume the upward motion, scaled by RESISTANCE, until the offset is back at zero.
        val passThrough = maxOf(available.y, -offset / RESISTANCE)
        offsetState.floatValue = offset + passThrough * RESISTANCE
        return Offset(0f, passThrough)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (!isEnabled()) return Offset.Zero
        // Only user drags with a leftover downward delta grow the offset, and then all of the
        // vertical delta is consumed.
        if (source != NestedScrollSource.UserInput || available.y <= 0f) return Offset.Zero

        settleJob?.cancel()
        offsetState.floatValue = offset + available.y * RESISTANCE
        return available.copy(x = 0f)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (offset <= 0f) return Velocity.Zero

        // Dismissal is reported at once, yet the offset still springs back to zero, slowly and
        // without bounce when dismissing. Returning the full velocity keeps the child from
        // flinging.
        val shouldDismiss = offset > dismissThreshold
        if (shouldDismiss) onDismiss()
        val animSpec = if (shouldDismiss) {
            spring<Float>(stiffness = 30f, dampingRatio = 1.83f)
        } else {
            spring<Float>(stiffness = 300f, dampingRatio = 0.72f)
        }

        settleJob = scope.launch {
            animate(offset, 0f, animationSpec = animSpec) { value, _ ->
                offsetState.floatValue = value
            }
        }

        return available
    }

    private companion object {
        const val RESISTANCE = 0.5f
    }
}
