package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp

import kotlin.math.sin

/**
 * Layout values and math for the ticket deck carousel.
 */
@Stable
internal class DeckGeometry(
    density: Density,
    /** Height of the viewport available for the expanded carousel. */
    val containerHeight: Float,
    /** Top padding of the viewport. */
    val topPadding: Float,
    /** Width of a card in the carousel. */
    cardWidth: Float,
    /** Horizontal gap between adjacent cards in the carousel. */
    pageGap: Float,
) {
    val spacing = with(density) { CARD_SPACING.toPx() }
    val perspective = with(density) { PERSPECTIVE_DISTANCE.toPx() }
    val cardCameraDistance = perspective / 72f

    val pageStride = cardWidth + pageGap
    /**
     * Fixed aspect ratio: a 344 px wide card is about 494.6 px tall.
     */
    val cardHeight = cardWidth / 0.6955645f

    /**
     * Applies translation, rotation and scale to a single carousel card.
     *
     * @param cardIndex Index of the card in the list.
     * @param listState [LazyListState] used to query the scroll position for positioning the card.
     * @param heroAlpha Offset to add to the card's scrolled position.
     * @param currentIndex Number of page strides the card is moved horizontally at full progress.
     * @param targetTranslateX Y position the card moves to at full progress.
     * @param progress Flight progress, from 0 to 1.
     * @param heroOffsetY Additional Y translation for flight positioning, scaled by [progress].
     */
    fun applyFlightTransform(
        scope: GraphicsLayerScope,
        cardIndex: Int,
        listState: LazyListState,
        heroAlpha: Float,
        currentIndex: Int,
        targetTranslateX: Float,
        progress: Float,
        heroOffsetY: Float,
    ) {
        val firstVisible = listState.firstVisibleItemIndex
        val firstOffset = listState.firstVisibleItemScrollOffset.toFloat()
        // Card top in viewport pixels, with cards stacked spacing apart and shifted by scroll and
        // heroAlpha.
        val adjustedPos =
            (cardIndex - firstVisible) * spacing + topPadding - firstOffset + heroAlpha

        // Grows as the card moves up the viewport; the position is clamped to the range
        // from one card height above the viewport to its bottom edge.
        val fadeRange = cardHeight + containerHeight
        // With cardHeight 500 and containerHeight 1500 (fadeRange 2000), this gives 0.25 at the
        // bottom edge, 1 at the top and 1.25 one card above.
        val scrollFade = (1f - adjustedPos.coerceIn(-cardHeight, containerHeight) / fadeRange)
        // With those numbers, -41.25° at the bottom, -15° at the top and -6.25° one card above.
        val rotX = -50f + scrollFade * 35f
        val perspectiveCorrection = -sin(Math.toRadians(rotX.toDouble())).toFloat() * cardHeight / 2f
        // A card tilted back projects smaller. At -15° and cardHeight 500 the correction is about
        // 64.7 px, so projectedScale is above 1.
        val projectedScale = perspective / (perspective - perspectiveCorrection)
        // Moves the card up by half the extra spacing that the enlarged card takes.
        val targetY = adjustedPos - (projectedScale - 1f) * (spacing / 2f)

        val flightFade = scrollFade * scrollFade

        scope.apply {
            translationX = currentIndex * pageStride * progress
            // Translation is relative to the laid-out position, hence the subtraction of
            // adjustedPos. At progress 1 the card ends at targetTranslateX plus heroOffsetY.
            translationY =
                androidx.compose.ui.util.lerp(targetY, targetTranslateX, progress) - adjustedPos + heroOffsetY * progress
            // Rotation and scale pivot on the top-center, so the card's top edge stays in place.
            transformOrigin = TransformOrigin(0.5f, 0f)
            cameraDistance = cardCameraDistance
            rotationX = rotX * (1f - progress)
            // At progress 0 the scale runs from 0.9·projectedScale (flightFade 0) to about
            // 0.8·projectedScale (flightFade 1). Progress 1 gives exactly 1.
            val flightScale =
                androidx.compose.ui.util.lerp(
                    (0.9f - flightFade * flightFade * 0.099999964f) * projectedScale,
                    1f,
                    progress,
                )
            scaleX = flightScale
            scaleY = flightScale
        }
    }
}
