/*
 * Computes geometry for map overlays from two floats fixed at construction. Depending on classId,
 * it returns a clipped window rectangle or one of four popup offsets, each shifted by its own dp
 * margins, or it sets graphics-layer alpha, translation and scale. classId also decides what
 * invoke's argument must be (LayoutCoordinates, Density or GraphicsLayerScope); any other type
 * throws ClassCastException.
 */
package com.galrotro.android.maps.view

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Shared lambda: classId selects window bounds, a popup offset or a graphics layer transform.
class MapComposablesLambda6(
    value: Float,
    context: Float,
    rightInset: Byte
) : Function1<Any?, Any?> {
    /**
     * The constructor parameter named rightInset holds the branch selector, while value is stored
     * as `$topInset` and context as `$rightInset`.
     */
    val classId = rightInset

    val `$topInset` = value

    val `$rightInset` = context

    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val bounds = with(coordinates) { boundsInWindow(clipBounds = true) }
                // Example: window bounds with top 100 and bottom 900, with `$topInset` 24 and
                // `$rightInset` 48, give a Rect from 124 to 852 with left and right unchanged.
                return Rect(
                    left = bounds.left,
                    top = bounds.top + `$topInset`,
                    right = bounds.right,
                    bottom = bounds.bottom.minus((`$rightInset`))
                )
            }

            1 -> {
                val density = p1 as Density
                // With density 2, `$topInset` 100 and `$rightInset` 500 give x = 100 + 40 = 140
                // and y = 500 − 100 = 400; toInt drops any fraction toward zero.
                val marginX = with(density) { 20.0F.dp.toPx() }
                val baseX = `$topInset`
                val x = baseX + marginX
                val baseY = (`$rightInset`)
                val marginY = with(density) { 50.0F.dp.toPx() }
                val y = baseY - marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            // Branches 2 to 4 differ only in margins and signs: 2 moves left 35dp and down 5dp, 3
            // moves left 25dp and up 60dp, and 4 moves left and up by 80dp.
            2 -> {
                val density = p1 as Density
                val baseX = (`$topInset`)
                val marginX = with(density) { 35.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = `$rightInset`
                val marginY = with(density) { 5.0F.dp.toPx() }
                val y = baseY + marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            3 -> {
                val density = p1 as Density
                val baseX = (`$topInset`)
                val marginX = with(density) { 25.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = (`$rightInset`)
                val marginY = with(density) { 60.0F.dp.toPx() }
                val y = baseY - marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            4 -> {
                val density = p1 as Density
                val baseX = (`$topInset`)
                val marginX = with(density) { 80.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = (`$rightInset`)
                val marginY = with(density) { 80.0F.dp.toPx() }
                val y = baseY - marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            // Branches 5 and 6 use `$topInset` as alpha and slide the layer vertically or
            // horizontally by `$rightInset` pixels.
            5 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                graphicsLayer.alpha = `$topInset`
                graphicsLayer.translationY = (`$rightInset`)
                return Unit
            }

            6 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                graphicsLayer.alpha = `$topInset`
                graphicsLayer.translationX = (`$rightInset`)
                return Unit
            }

            else -> {
                // Any other classId moves the layer down by `$topInset` and scales both axes by
                // `$rightInset`, so a value of 1 keeps the original size.
                val layerScope = p1 as GraphicsLayerScope
                layerScope.translationY = `$topInset`
                layerScope.scaleY = `$rightInset`
                layerScope.scaleX = `$rightInset`
                return Unit
            }
        }
    }
}
