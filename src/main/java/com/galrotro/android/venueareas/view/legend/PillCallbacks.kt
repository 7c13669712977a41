/*
 * Packs three unrelated callbacks into one function type chosen by the variant byte. Content and
 * argument are cast to whatever that branch expects, so a mismatched pairing fails with a
 * ClassCastException on invocation, not on construction.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.math.roundToInt

/**
 * Variant 0 stores pill bounds under the null key, variant 1 reports a pill's horizontal
 * bounds within its parent, any other variant draws the content and masks both row edges
 * with a fade that follows the scroll position.
 */
class PillCallbacks(
    private val variant: Byte,
    private val content: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (variant.toInt()) {
            0 -> {
                val pillBounds = content as SnapshotStateMap<Long?, VenueAreaLegendComposables.PillBounds>
                // Every call overwrites the same null-keyed entry, so only the latest bounds are
                // kept.
                pillBounds[null] = argument as VenueAreaLegendComposables.PillBounds
            }
            1 -> {
                val onBounds = content as (VenueAreaLegendComposables.PillBounds) -> Unit
                val coordinates = argument as LayoutCoordinates
                // Position is measured relative to the parent, and a node without a parent reports
                // start 0. For example, an x of 37.6 rounds to a start of 38, and a width of 100
                // then gives an end of 138.
                val start = (
                    coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero)
                        ?: Offset.Zero
                    ).x.roundToInt()
                onBounds(VenueAreaLegendComposables.PillBounds(start, coordinates.size.width + start))
            }
            else -> {
                val scrollState = content as ScrollState
                with(argument as ContentDrawScope) {
                    drawContent()
                    val fadeWidth = VenueAreaLegendComposables.EDGE_FADE_WIDTH.toPx()
                    // Each fade rises from 0 to 1 over the first fade width of scrolling. For
                    // example, with fadeWidth 24 px and a scroll value of 12, startFade is 0.5, so
                    // the first gradient stop keeps alpha 0.5.
                    val startFade = (scrollState.value / fadeWidth).coerceIn(0f, 1f)
                    val endFade = ((scrollState.maxValue - scrollState.value) / fadeWidth).coerceIn(0f, 1f)
                    val fadeStop = fadeWidth / size.width
                    // DstIn keeps the drawn content only as opaque as the gradient at each point,
                    // so a partial alpha at either end fades the content there.
                    drawRect(
                        brush = Brush.linearGradient(
                            0f to Color.Black.copy(alpha = 1f - startFade),
                            fadeStop to Color.Black,
                            1f - fadeStop to Color.Black,
                            1f to Color.Black.copy(alpha = 1f - endFade),
                            start = Offset.Zero,
                            end = Offset.Infinite,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
        }
    }
}
