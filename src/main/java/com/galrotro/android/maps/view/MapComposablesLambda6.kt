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
     * The third constructor argument picks the branch; the other two values mean different things
     * in each branch.
     */
    val classId = rightInset

    val `$topInset` = value

    val `$rightInset` = context

    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val bounds = with(coordinates) { boundsInWindow(clipBounds = true) }
                // Window bounds shrink from the top by $topInset and from the bottom by
                // $rightInset. For example, top 100 and bottom 900 with insets 24 and 48 give top
                // 124 and bottom 852.
                return Rect(
                    left = bounds.left,
                    top = bounds.top + `$topInset`,
                    right = bounds.right,
                    bottom = bounds.bottom.minus((`$rightInset`))
                )
            }

            1 -> {
                val density = p1 as Density
                val density2 = density
                // With density 2, 20dp is 40px, so a base x of 100 gives x = 140.
                val marginX = with(density) { 20.0F.dp.toPx() }
                val baseX = `$topInset`
                val x = baseX + marginX
                val baseY = (`$rightInset`)
                val marginY = with(density2) { 50.0F.dp.toPx() }
                val y = baseY - marginY
                // toInt truncates toward zero, so fractional pixels are dropped.
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            2 -> {
                val density3 = p1 as Density
                val density2 = density3
                val baseX = (`$topInset`)
                val marginX = with(density3) { 35.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = `$rightInset`
                val marginY = with(density2) { 5.0F.dp.toPx() }
                val y = baseY + marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            3 -> {
                val density4 = p1 as Density
                val density2 = density4
                val baseX = (`$topInset`)
                val marginX = with(density4) { 25.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = (`$rightInset`)
                val marginY = with(density2) { 60.0F.dp.toPx() }
                val y = baseY - marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            4 -> {
                val density5 = p1 as Density
                val density2 = density5
                val baseX = (`$topInset`)
                val marginX = with(density5) { 80.0F.dp.toPx() }
                val x = baseX - marginX
                val baseY = (`$rightInset`)
                val marginY = with(density2) { 80.0F.dp.toPx() }
                val y = baseY - marginY
                return IntOffset(x = x.toInt(), y = y.toInt())
            }

            5 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                val graphicsLayer2 = graphicsLayer
                // The first value is used as alpha and the second as a vertical shift.
                graphicsLayer2.alpha = `$topInset`
                graphicsLayer2.translationY = (`$rightInset`)
                return Unit
            }

            6 -> {
                val graphicsLayer3 = p1 as GraphicsLayerScope
                val graphicsLayer4 = graphicsLayer3
                graphicsLayer4.alpha = `$topInset`
                // Same as branch 5, but the shift is horizontal.
                graphicsLayer4.translationX = (`$rightInset`)
                return Unit
            }

            else -> {
                val layerScope = p1 as GraphicsLayerScope
                val layerScope2 = layerScope
                // The second value scales both axes equally; the first becomes a vertical shift.
                layerScope2.translationY = `$topInset`
                layerScope2.scaleY = `$rightInset`
                layerScope2.scaleX = `$rightInset`
                return Unit
            }
        }
    }
}
