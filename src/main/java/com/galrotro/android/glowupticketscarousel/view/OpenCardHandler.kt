package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the card at the given index. Runs once even if tapped repeatedly: [isClosing] and any
 * already-open card ([openedIndex]) make later taps no-ops.
 */
internal class OpenCardHandler<T>(
    private val onCardOpened: (T) -> Unit,
    private val cards: ImmutableList<T>,
    private val scope: CoroutineScope,
    private val isClosing: MutableState<Boolean>,
    private val openedIndex: MutableState<Int?>,
    private val displacement: Animatable<Float, *>,
    private val focusedIndex: MutableIntState,
    private val focusedState: MutableState<*>,
    private val flightState: MutableState<*>,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Both conditions must hold. Once a card is open, closing is blocked here until something
        // else clears openedIndex.
        if (!isClosing.value && openedIndex.value == null) {
            // Claimed before the callback and the launch, so a tap arriving meanwhile is ignored.
            // The index must be within cards.
            openedIndex.value = index
            onCardOpened(cards[index])
            scope.launch { openCardStep(displacement, index, focusedIndex, focusedState, flightState) }
        }
    }
}

/** Flies the opened card to its seat and opens the pager on it ([OpenCardAnimation]). */
@Suppress("UNCHECKED_CAST")
private suspend fun openCardStep(
    displacement: Animatable<Float, *>,
    index: Int,
    focusedIndex: MutableIntState,
    focusedState: MutableState<*>,
    flightState: MutableState<*>,
) {
    OpenCardAnimation(
        displacement as Animatable<Float, AnimationVector1D>,
        index,
        focusedIndex,
        focusedState as MutableState<Int>,
        flightState as MutableState<PagerState>,
    ).play()
}
