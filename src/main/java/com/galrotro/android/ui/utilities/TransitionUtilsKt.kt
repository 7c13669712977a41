@file:JvmName("TransitionUtilsKt")

package com.galrotro.android.ui.utilities

import android.transition.Transition
import android.view.View

/**
 * Leaves the transition with at most one target, the given view; a null target clears every
 * target.
 */
fun Transition.setTargetInOutCompat(target: View?) {
    // Remove all previously added targets before adding the new one
    ArrayList(targetIds).forEach {
        removeTarget(it)
    }

    // Iterates a copy because removeTarget changes the list being read.
    ArrayList(targets).forEach {
        removeTarget(it)
    }

    if (target != null) {
        addTarget(target)
    }
}
