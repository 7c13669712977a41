/*
 * Returns the focused ticket from the carousel to the deck in a fixed order. If a carousel pager
 * is present, it clamps the current page, marks that page as focused and copies the pager scroll
 * into returnScroll. It then scrolls the stack so that card is centred, waits a frame, fades the
 * carousel out and drops the pager state. After that, with or without a carousel, flight animates
 * to 0 over 600 ms. Focus, return scroll and isReturning are cleared only after the flight
 * animation ends.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import kotlinx.collections.immutable.ImmutableList
import kotlin.coroutines.coroutineContext
import kotlin.math.floor

@OptIn(ExperimentalComposeApi::class)
internal class ReturnToStackAnimation(
    private val flight: Animatable<Float, AnimationVector1D>,
    private val carouselPagerState: MutableState<PagerState?>,
    private val items: ImmutableList<TicketWithMetadata>,
    private val geometry: DeckGeometry,
    private val listState: LazyListState,
    private val carouselAlpha: Animatable<Float, AnimationVector1D>,
    private val focusedIndex: MutableState<Int?>,
    private val carouselPageScroll: MutableIntState,
    private val returnScroll: MutableFloatState,
    private val isReturning: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val pagerState = carouselPagerState.value
        if (pagerState != null) {
            // Items must not be empty here, because coerceIn(0, -1) throws.
            val landingPage = pagerState.currentPage.coerceIn(0, items.lastIndex)
            focusedIndex.value = landingPage
            returnScroll.floatValue = carouselPageScroll.intValue.toFloat()

            // Scroll the stack so the landing card sits centred in the container.
            val yInContainer = geometry.topPadding + geometry.spacing * landingPage -
                (geometry.containerHeight - geometry.cardHeight) / 2f
            if (yInContainer <= 0f) {
                listState.scrollToItem(0, 0)
            } else {
                val index = floor(yInContainer / geometry.spacing).toInt()
                val offset = (yInContainer - geometry.spacing * index).toInt()
                listState.scrollToItem(index, offset)
            }

            // Suspends until the next frame, so the stack is at its new scroll before the carousel
            // starts to fade.
            coroutineContext.monotonicFrameClock.withFrameNanos { }
            carouselAlpha.animateTo(0f, tween(150, easing = CAROUSEL_FADE_EASING))
            // Clearing the pager only after the fade finishes keeps the carousel visible for the
            // whole fade.
            carouselPagerState.value = null
        }
        flight.animateTo(0f, tween(600, easing = RETURN_EASING))
        focusedIndex.value = null
        returnScroll.floatValue = 0f
        isReturning.value = false
    }
}
