/*
 * Measures and places ConstraintLayout children in two passes: performMeasure fills the placeables
 * map from the constraint set and the incoming constraints, then the layout block hands that same
 * map to performLayout, so both calls must share one map for each measure.
 */
package com.galrotro.parties.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the state here, with its value ignored, subscribes this measure pass, so a
        // change to it triggers a remeasure.
        contentTracker.value
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
        )
        // The same kind of read for the remeasure requester, whose changes also rerun this pass.
        remeasureRequesterState.value
        return measureResult.run {
            layout(width = measureResult.width, height = measureResult.height) {
                with(measurer) {
                    performLayout(measurables, placeables)
                }
            }
        }
    }
}
