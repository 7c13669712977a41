package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Return-to-stack: reports the card the user landed on through [onReturn], then launches the
 * return animation. Does nothing when no card is focused or a return is already running.
 */
internal class ReturnToStackHandler<T>(
    private val onReturn: (T, DismissMethod) -> Unit,
    private val cards: ImmutableList<T>,
    private val scope: CoroutineScope,
    private val focusedIndex: MutableState<Int?>,
    private val isClosing: MutableState<Boolean>,
    private val pager: MutableState<PagerState?>,
    private val displacement: Animatable<Float, *>,
    private val geometry: DeckGeometry,
    private val listState: LazyListState,
    private val flight: Animatable<Float, *>,
    private val focusedPosition: MutableIntState,
    private val returnScroll: MutableFloatState,
) : (DismissMethod) -> Unit {

    override fun invoke(method: DismissMethod) {
        // With no focused card, this returns before touching isClosing.
        val idx = focusedIndex.value ?: return
        if (isClosing.value) return
        // Set before onReturn, so a re-entrant call returns at the guard above. This handler never
        // clears it.
        isClosing.value = true

        // Use the pager's current page, clamped to the list; fall back to the opened slot if the
        // pager isn't there.
        val landedIndex = pager.value?.currentPage?.coerceIn(0, cards.lastIndex) ?: idx
        // For example, with five cards, page 7 clamps to 4. cards must be non-empty, because with
        // lastIndex -1 the coerceIn call throws.
        onReturn(cards[landedIndex], method)

        // isClosing is passed into the step along with the shared animation state.
        scope.launch { returnToStackStep(displacement, pager, cards, geometry, listState, flight, focusedIndex, focusedPosition, returnScroll, isClosing) }
    }
}

/** Runs the [ReturnToStackAnimation] of the landed card back into the stack. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> returnToStackStep(
    displacement: Animatable<Float, *>,
    pager: MutableState<PagerState?>,
    cards: ImmutableList<T>,
    geometry: DeckGeometry,
    listState: LazyListState,
    flight: Animatable<Float, *>,
    focusedIndex: MutableState<Int?>,
    focusedPosition: MutableIntState,
    returnScroll: MutableFloatState,
    isClosing: MutableState<Boolean>,
) {
    ReturnToStackAnimation(
        displacement as Animatable<Float, AnimationVector1D>,
        pager,
        cards as ImmutableList<TicketWithMetadata>,
        geometry,
        listState,
        flight as Animatable<Float, AnimationVector1D>,
        focusedIndex,
        focusedPosition,
        returnScroll,
        isClosing,
    )()
}
