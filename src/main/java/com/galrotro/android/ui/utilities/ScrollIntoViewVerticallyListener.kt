/*
 * Declares a private animator listener whose end callback throws NullPointerException.
 */
package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

private class ScrollIntoViewVerticallyListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }
}
