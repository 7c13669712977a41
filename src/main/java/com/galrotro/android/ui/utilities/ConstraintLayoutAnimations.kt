package com.galrotro.android.ui.utilities

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Animates this layout to the constraints that [update] makes from its current ones. A null
 * [transition] uses the default auto transition.
 */
fun ConstraintLayout.animate(transition: Transition?, update: (ConstraintSet) -> Unit) {
    val constraints = ConstraintSet()
    constraints.clone(this)
    update(constraints)
    if (transition != null) {
        TransitionManager.beginDelayedTransition(this, transition)
    } else {
        TransitionManager.beginDelayedTransition(this)
    }
    constraints.applyTo(this)
}
