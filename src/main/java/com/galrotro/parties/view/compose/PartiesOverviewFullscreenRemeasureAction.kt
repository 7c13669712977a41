/*
 * Requests a new measure of a constraint layout by flipping a boolean state and flagging its
 * inline constraint set as dirty.
 */
package com.galrotro.parties.view.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class PartiesOverviewFullscreenRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Negating the value guarantees a changed state on every call, whatever it held before.
     */
    override fun invoke() {
        // Remeasure
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        // Mark the constraint set as dirty
        constraintSet.knownDirty = true
    }
}
