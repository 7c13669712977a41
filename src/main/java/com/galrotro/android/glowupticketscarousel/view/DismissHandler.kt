package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The close gesture. Marks the carousel as closing, notifies [presentation], then launches the
 * scroll-back, the scale-down and the flight-out in parallel. Runs once: later calls are no-ops
 * while [isClosing] is set.
 */
internal class DismissHandler(
    private val presentation: (DismissMethod) -> Unit,
    private val scope: CoroutineScope,
    private val isClosing: MutableState<Boolean>,
    private val listState: LazyListState,
    private val displacement: Animatable<Float, *>,
    private val containerHeight: Float,
    private val pull: MutableFloatState,
    private val onSettled: () -> Unit,
    private val flightOffset: MutableFloatState,
    private val onFinished: () -> Unit,
) : (DismissMethod) -> Unit {

    /**
     * The three launches below run concurrently, and none waits for another, so scroll, scale and
     * flight overlap.
     */
    override fun invoke(method: DismissMethod) {
        if (isClosing.value) return

        // Set before notifying presentation, so a call re-entering from that callback returns at
        // the guard above.
        isClosing.value = true
        presentation.invoke(method)

        // Scroll back to the start.
        scope.launch {
            listState.animateScrollToItem(0)
        }

        // The scale-down, continuing from wherever the pull left the deck.
        scope.launch {
            // The target keeps the pulled distance as a fraction of the height. For example, a
            // pull of 200 with containerHeight 1000 gives 0.8, and no pull gives 1.
            displacement.animateTo(1f - pull.floatValue / containerHeight, tween(300, easing = EXIT_COLLAPSE_EASING))
        }

        // The flight-out.
        scope.launch { closeStep3(onSettled, flightOffset, onFinished) }
    }
}

/** The flight-out: plays the [CloseAnimation] over [flightOffset]. */
private suspend fun closeStep3(onSettled: () -> Unit, flightOffset: MutableFloatState, onFinished: () -> Unit) {
    CloseAnimation(onSettled, flightOffset, onFinished).play()
}
