package com.galrotro.android.ui.widgets

import android.annotation.SuppressLint
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * NewApi lint is suppressed for the whole class, and the protected constructor limits creation to
 * subclasses.
 */
@SuppressLint("NewApi")
open class DispatchingFitsSystemCoordinatorLayout protected constructor() : CoordinatorLayout(null) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            // insets are not dispatched to children here
        }
    }
}
