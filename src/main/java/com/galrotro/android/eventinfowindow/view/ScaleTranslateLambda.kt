/*
 * Applies one scale to both axes plus a translation to a graphics layer, pivoting on the top-left
 * corner. Both classId branches set the same properties, and the function always returns Unit.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class ScaleTranslateLambda(
    private val scale: Float,
    private val translationX: Float,
    private val translationY: Float,
    private val classId: Byte
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // The cast runs before the branch, so any argument that is not a GraphicsLayerScope throws
        // ClassCastException, whatever classId is.
        val graphicsLayerScope = p1 as GraphicsLayerScope
        // classId selects which of the merged lambdas runs; both apply the same transform
        when (classId.toInt()) {
            0 -> {
                // Using the same value for both axes keeps the aspect ratio.
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
                graphicsLayerScope.translationX = translationX
                graphicsLayerScope.translationY = translationY
                // With origin (0,0), scale 0.5 and translation (10,20), a point at (100,40) is
                // drawn at (60,40).
                graphicsLayerScope.transformOrigin = TransformOrigin(0.0f, 0.0f)
            }
            else -> {
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
                graphicsLayerScope.translationX = translationX
                graphicsLayerScope.translationY = translationY
                graphicsLayerScope.transformOrigin = TransformOrigin(0.0f, 0.0f)
            }
        }
        // Unit is returned because the function type is Any to Any.
        return Unit
    }
}
