/*
 * Shares one toolbar state between a size callback and graphics layer callbacks. classId 1 stores
 * the measured height in totalHeight, which the collapse effect and the nested scroll connection
 * read. Other ids turn collapsedAmount into a vertical layer offset.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize

internal class ToolbarStateLambda(
    private val state: EventInfoWindowToolbarState,
    private val classId: Byte
) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // classId selects which of the merged lambdas runs
        when (classId.toInt()) {
            0 -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                // Negating moves the layer up: a collapsedAmount of 80 gives a translationY of
                // -80.
                graphicsLayerScope.translationY = -state.collapsedAmount.toFloat()
            }
            1 -> {
                // Any argument other than IntSize throws ClassCastException.
                val size = p1 as IntSize
                state.totalHeight = size.height
            }
            else -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                // Other ids move the layer down by the same amount, the opposite of branch 0: 80
                // gives +80.
                graphicsLayerScope.translationY = state.collapsedAmount * 1.0f
            }
        }
        return Unit
    }
}
