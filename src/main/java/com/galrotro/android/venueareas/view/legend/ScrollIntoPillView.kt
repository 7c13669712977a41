package com.galrotro.android.venueareas.view.legend

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState

import kotlin.Pair

/**
 * Centers the selected pill in the legend row. Once the row has been positioned, every
 * selection animates its center onto the row's center along the selection spring. Before
 * that, the row snaps to the pill only when the pill isn't fully visible, and is then
 * marked as positioned.
 */
internal class ScrollIntoPillView(
    private val startPadding: Int,
    private val scrollState: ScrollState,
    private val hasPositioned: MutableState<Boolean>,
) : suspend (Pair<VenueAreaLegendComposables.PillBounds, Int>) -> Unit {
    override suspend fun invoke(target: Pair<VenueAreaLegendComposables.PillBounds, Int>) {
        val (bounds, viewportWidth) = target
        // Pill 100..180, padding 16, viewport 300: 140 + 16 - 150 = 6, with integer division.
        val centeredOffset = (bounds.start + bounds.end) / 2 + startPadding - viewportWidth / 2
        if (hasPositioned.value) {
            // animateScrollBy takes a delta, so the current offset is subtracted.
            scrollState.animateScrollBy(
                (centeredOffset - scrollState.value).toFloat(),
                VenueAreaLegendComposables.SELECTION_SPRING,
            )
        } else {
            // Bounds exclude the start padding, so it is added before comparing with the scroll
            // offset.
            val fullyVisible = bounds.start + startPadding >= scrollState.value &&
                startPadding + bounds.end <= scrollState.value + viewportWidth
            if (!fullyVisible) {
                scrollState.scrollBy((centeredOffset - scrollState.value).toFloat())
            }
            // Set even when no scroll was needed, so later selections animate.
            hasPositioned.value = true
        }
    }
}
