/*
 * Wraps one MutableFloatState in a single-argument callback whose role is picked by classId.
 * Classes 0 and 1 record a layout's vertical position within the root, class 3 stores an incoming
 * Float, and class 2 or any other value copies the state into a graphics layer's alpha. Writers
 * and readers can share the same state, so a value set through class 3 becomes the alpha that
 * class 2 applies.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates

class EventInfoWindowComposablesLambda18(
    val state: MutableFloatState,
    val classId: Byte,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (classId.toInt()) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                // Only the first non-zero root position is kept.
                if (state.floatValue == 0.0f) {
                    state.floatValue = coordinates.localToRoot(Offset.Zero).y
                }
            }
            1 -> {
                val coordinates = arg as LayoutCoordinates
                if (state.floatValue == 0.0f) {
                    state.floatValue = coordinates.localToRoot(Offset.Zero).y
                }
            }
            2 -> {
                val scope = arg as GraphicsLayerScope
                val floatValue = state.floatValue
                scope.alpha = floatValue
            }
            3 -> {
                val floatValue = arg as Float
                state.floatValue = floatValue
            }
            else -> {
                val scope = arg as GraphicsLayerScope
                val floatValue = state.floatValue
                scope.alpha = floatValue
            }
        }
    }
}
