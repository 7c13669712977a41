/*
 * Resizes a horizontal EpoxyRecyclerView so its height follows the tallest child attached to it.
 * Attach and detach callbacks record each child's height in a map keyed by the view. On each
 * change, adjustHeight animates the list toward the largest value through a resize animator bound
 * to the list. The first child after the map empties is read only once it has been laid out, while
 * later children are measured on attach with unspecified specs. recyclerView must be assigned
 * before any child attaches, because adjustHeight reads it.
 */
package com.galrotro.android.recyclerview.widget

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController

class HorizontalRecyclerDynamicHeightHelper : RecyclerView.OnChildAttachStateChangeListener {

    lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Keys are the attached children and values their heights; the largest value is the target
     * height, so heights 120 and 200 give 200, and detaching the 200 child gives 120.
     */
    private val unconstrainedVisibleViewHeightMap = mutableMapOf<View, Int>()
    /**
     * Marks that the first child since the map last emptied has been seen; it is reset when the
     * last child detaches.
     */
    private var hasAttachedAtLeastOne = false
    /**
     * While the first child waits for layout, later attaches only record their heights, and the
     * pending adjustHeight call then uses them.
     */
    private var isPendingAdjustment = false

    // Kept so a running height animation can be stopped before the next one starts.
    private var heightAnimatorController: ReentrantAnimatorController? = null

    /**
     * Clears the pending flag, then animates only when the list's measured height differs from the
     * map's maximum.
     */
    private fun adjustHeight() {
        isPendingAdjustment = false
        // An empty map gives a target of 0.
        val maxHeight = unconstrainedVisibleViewHeightMap.values.maxOrNull() ?: 0
        if (recyclerView.measuredHeight != maxHeight) {
            // Unregisters the previous controller from its choreographer so two resize animations
            // are never driven at once.
            heightAnimatorController?.let {
                it.postCallback = false
                it.choreographer.removeFrameCallback(it)
            }
            val controller = ReentrantAnimatorController(
                FeatureAnimator(setOf(AnimatorFeature.Resize(maxHeight)), AccelerateDecelerateInterpolator())
            )
            controller.resume()
            heightAnimatorController = controller
            controller.bind(recyclerView)
            heightAnimatorController?.let {
                ReentrantAnimatorController.assertUiThread()
                it.isReversed = false
                it.resume()
            }

            // Every tracked child is invalidated so it redraws against the new list height.
            unconstrainedVisibleViewHeightMap.keys.forEach {
                it.invalidate()
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        if (hasAttachedAtLeastOne) {
            // Measure without constraints to get the child's natural height
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
            if (!isPendingAdjustment) {
                adjustHeight()
            }

            return
        } else {
            hasAttachedAtLeastOne = true
        }

        isPendingAdjustment = true

        // A laid-out view with no pending layout already has a current measured height; otherwise
        // the read waits for the next layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
            adjustHeight()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once.
                    v.removeOnLayoutChangeListener(this)
                    unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
                    adjustHeight()
                }
            })
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        unconstrainedVisibleViewHeightMap.remove(view)
        // When no child remains, the next attach goes through the first-child path again, and the
        // height is left as it is.
        if (unconstrainedVisibleViewHeightMap.isEmpty()) {
            hasAttachedAtLeastOne = false
        } else {
            adjustHeight()
        }
    }
}
