/*
 * Measure blocks for custom layouts, selected by delegatedFunctionId. Id 0 forces the child to a
 * height read from a MutableIntState. Ids 1 and 3 derive a fixed child height from a captured
 * fraction function, and id 2 derives a top offset from it instead. Layouts whose height is forced
 * hand placement to VenueComposablesLambda25, which puts the child at the origin.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp

class VenueComposablesLambda8(
    val delegatedFunctionId: Byte,
    val captured: Any,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        when (delegatedFunctionId.toInt()) {
            0 -> {
                // Min and max height are both set to the stored height, so the child is exactly
                // that tall, while width stays within the incoming constraints.
                val toolbarHeight = (captured as MutableIntState).intValue
                val placeable = measurable.measure(
                    constraints.copy(minHeight = toolbarHeight, maxHeight = toolbarHeight),
                )
                return scope.layout(
                    placeable.width,
                    toolbarHeight,
                    placementBlock = VenueComposablesLambda25(placeable, 0),
                )
            }
            1 -> {
                // lerp maps fraction 0 to 16dp and 1 to 4dp, so 0.5 gives 10dp, then converted to
                // pixels with the scope's density; the fraction is not clamped, so values outside
                // 0 to 1 extrapolate.
                val fraction = ((captured as Function0<*>).invoke() as Number).toFloat()
                val size = with(scope) { Dp(lerp(16.0f, 4.0f, fraction)).roundToPx() }
                val placeable = measurable.measure(constraints.copy(minHeight = size, maxHeight = size))
                return scope.layout(
                    placeable.width,
                    size,
                    placementBlock = VenueComposablesLambda25(placeable, 2),
                )
            }
            2 -> {
                // The offset runs from 4dp at fraction 0 to 0 at fraction 1, and the layout height
                // adds it, so the shifted child still fits inside the reported size.
                val fraction = ((captured as Function0<*>).invoke() as Number).toFloat()
                val offset = with(scope) { Dp(lerp(4.0f, 0.0f, fraction)).roundToPx() }
                val placeable = measurable.measure(constraints)
                return scope.layout(placeable.width, placeable.height + offset) {
                    placeable.placeRelative(0, offset)
                }
            }
            else -> {
                // Same shape as id 1 but from 16dp down to 8dp, so fraction 0.5 gives 12dp.
                val fraction = ((captured as Function0<*>).invoke() as Number).toFloat()
                val size = with(scope) { Dp(lerp(16.0f, 8.0f, fraction)).roundToPx() }
                val placeable = measurable.measure(constraints.copy(minHeight = size, maxHeight = size))
                return scope.layout(
                    placeable.width,
                    size,
                    placementBlock = VenueComposablesLambda25(placeable, 1),
                )
            }
        }
    }
}
