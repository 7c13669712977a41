/*
 * Records the view's x and y once it is laid out. On each passing update it writes them back, so
 * the view is pinned where layout put it. Because view.x and view.y include translation, any
 * translation present at capture time is part of the recorded spot.
 */
package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View

class ResetPositionRequirementFulfillingListener(val view: View) : RequirementFulfillingListener() {
    var originX: Float? = null
    var originY: Float? = null

    init {
        // Before layout, or with a layout pending, x and y may not be final yet, so capture waits
        // for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            originX = view.x
            originY = view.y
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself first, so only the first layout after construction is
                    // captured.
                    view.removeOnLayoutChangeListener(this)
                    originX = view.x
                    originY = view.y
                }
            })
        }
    }

    override fun onUpdate(animator: ValueAnimator) {
        // Nothing happens until capture. y is restored only when x is known, and both are set
        // together.
        originX?.let {
            view.x = it
            originY?.let {
                view.y = it
            }
        }
    }
}
