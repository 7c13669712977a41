package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer block for a deck card, applying [DeckGeometry.applyFlightTransform]. With no
 * [focusedIndex] the rest transform is used; otherwise the card is placed by its distance from the
 * focused card, and only the focused card takes the return scroll and the [swipeToDismiss] offset.
 */
internal class FlightTransformBlock(
    private val geometry: DeckGeometry,
    private val index: Int,
    private val listState: LazyListState,
    private val shift: () -> Float,
    private val carouselTop: Float,
    private val flight: Animatable<Float, *>,
    private val swipeToDismiss: CardSwipeToDismiss,
    private val focusedIndex: MutableState<Int?>,
    private val returnScroll: MutableFloatState,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // Read once, so the choice of branch and the distance use the same value.
        val focused = focusedIndex.value
        if (focused == null) {
            // The rest transform passes zero distance, top, flight and swipe, so flight and
            // returnScroll have no effect here.
            geometry.applyFlightTransform(scope, index, listState, shift(), 0, 0f, 0f, 0f)
        } else {
            // distanceFromFocus is signed, so index 2 with focus 5 gives -3. The focused card's
            // top rises by returnScroll: 400 minus 120 gives 280.
            geometry.applyFlightTransform(
            scope, index, listState, shift(),
            index - focused,
            if (index == focused) carouselTop - returnScroll.floatValue else carouselTop,
            flight.value,
            // Only the focused card is dragged; the others stay put under the swipe form.
            if (index == focused) swipeToDismiss.offset else 0f,
            )
        }
    }
}
