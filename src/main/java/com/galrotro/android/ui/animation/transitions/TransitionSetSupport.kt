/*
 * TransitionSet base whose Transition.addToSet extension sets a start delay and duration, using
 * the set's defaults unless given, then adds that transition to this set.
 */
package com.galrotro.android.ui.animation.transitions

import androidx.transition.Transition
import androidx.transition.TransitionSet

open class TransitionSetSupport(
    val defaultStartDelay: Long = -1L,
    val defaultDuration: Long = 350L
) : TransitionSet() {

    fun Transition.addToSet(delay: Long = defaultStartDelay, duration: Long = defaultDuration) {
        addTransition(setStartDelay(delay).setDuration(duration))
    }
}
