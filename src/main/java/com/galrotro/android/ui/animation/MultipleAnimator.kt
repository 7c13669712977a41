package com.galrotro.android.ui.animation

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

class MultipleAnimator constructor(vararg views: View) {

    private val viewPropertyAnimatorsList: ArrayList<ViewPropertyAnimatorCompat> = arrayListOf()
    private var viewPropertyAnimators: ArrayList<ViewPropertyAnimatorCompat> = arrayListOf()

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
