package com.galrotro.android.ui.animation.transitions

import android.transition.Transition
import android.transition.TransitionSet
import androidx.annotation.RequiresApi

/**
 * Open so that subclasses can extend the platform TransitionSet. The platform twin of
 * TransitionSetSupport: each added transition gets the set's default delay and duration unless
 * told otherwise.
 */
@RequiresApi
open class TransitionSetFramework(
    val defaultStartDelay: Long = -1L,
    val defaultDuration: Long = 350L
) : TransitionSet() {

    fun addToSet(transition: Transition, delay: Long = defaultStartDelay, duration: Long = defaultDuration) {
        addTransition(transition.setStartDelay(delay).setDuration(duration))
    }
}
