package com.galrotro.android.ui.animation

import android.view.View
import android.view.animation.Interpolator

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

class MultipleAnimator constructor(vararg views: View) {

    /** Animator sets kept to be played together, in the order they were added. */
    val viewPropertyAnimatorsList: ArrayList<ArrayList<ViewPropertyAnimatorCompat>> = arrayListOf()
    var viewPropertyAnimators: ArrayList<ViewPropertyAnimatorCompat> = arrayListOf()

    /**
     * Holds one ViewPropertyAnimatorCompat per given view, added in the order the views were
     * passed.
     */
    init {
        views.forEach {
            viewPropertyAnimators.add(ViewCompat.animate(it))
        }
    }

    /** Moves every view of the current set to [value] on the X axis. */
    fun translationX(value: Float): MultipleAnimator {
        viewPropertyAnimators.forEach { it.translationX(value) }
        return this
    }

    /** Moves every view of the current set to [value] on the Y axis. */
    fun translationY(value: Float): MultipleAnimator {
        viewPropertyAnimators.forEach { it.translationY(value) }
        return this
    }

    /** Scales every view of the current set by [value] on the X axis. */
    fun scaleXBy(value: Float): MultipleAnimator {
        viewPropertyAnimators.forEach { it.scaleXBy(value) }
        return this
    }

    /** Scales every view of the current set by [value] on the Y axis. */
    fun scaleYBy(value: Float): MultipleAnimator {
        viewPropertyAnimators.forEach { it.scaleYBy(value) }
        return this
    }

    /** Sets [interpolator] on every animation of the current set. */
    fun setInterpolator(interpolator: Interpolator): MultipleAnimator {
        viewPropertyAnimators.forEach { it.setInterpolator(interpolator) }
        return this
    }

    /** Sets [duration] on every animation of the current set. */
    fun setDuration(duration: Long): MultipleAnimator {
        viewPropertyAnimators.forEach { it.setDuration(duration) }
        return this
    }

    /** Fades every view of the current set to [value]. */
    fun alpha(value: Float): MultipleAnimator {
        viewPropertyAnimators.forEach { it.alpha(value) }
        return this
    }

    /**
     * Keeps the current set for [startAll] and opens a new one for [views]; later calls set up the
     * new set.
     */
    fun chainAnimationWith(vararg views: View): MultipleAnimator {
        viewPropertyAnimatorsList.add(viewPropertyAnimators)
        viewPropertyAnimators = arrayListOf()
        views.forEach {
            viewPropertyAnimators.add(ViewCompat.animate(it))
        }
        return this
    }

    /** Runs [action] when the current set's last animation ends. */
    fun withEndAction(action: () -> Unit): MultipleAnimator {
        viewPropertyAnimators.lastOrNull()?.withEndAction { action() }
        return this
    }

    /** Starts the kept sets and the current one together. */
    fun startAll() {
        viewPropertyAnimatorsList.forEach { animators -> animators.forEach { it.start() } }
        viewPropertyAnimators.forEach { it.start() }
    }
}
