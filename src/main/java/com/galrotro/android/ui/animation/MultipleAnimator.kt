package com.galrotro.android.ui.animation

import android.view.View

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

}
