/*
 * Makes a fling move at most one item away from the view that is currently snapped. onFling takes
 * the target position chosen by LinearSnapHelper, clamps it to the neighbour of the snap view on
 * the same side, and smooth-scrolls there. It uses the RecyclerView reference stored by
 * attachToRecyclerView.
 */
package com.galrotro.android.recyclerview.widget

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Can move to the next or the previous view at most on a fling movement, for the good paging experience */
class PagingLinearSnapHelper : LinearSnapHelper() {
    /**
     * Stored because onFling needs the layout manager; it is null until attached.
     */
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Returning false leaves the fling to RecyclerView's default handling.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager ?: return false
        val snapPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (snapPosition == RecyclerView.NO_POSITION) return false

        val centerView = findSnapView(layoutManager) ?: return false
        val centerViewPosition = layoutManager.getPosition(centerView)
        // With the snap view at 5, a target of 9 becomes 6, a target of 2 becomes 4, and 5 stays
        // 5.
        val adjustedSnapPosition = when {
            snapPosition < centerViewPosition -> centerViewPosition - 1
            snapPosition > centerViewPosition -> centerViewPosition + 1
            else -> snapPosition
        }
        // A null scroller means the fling is not handled here.
        val smoothScroller = createScroller(layoutManager) ?: return false
        smoothScroller.targetPosition = adjustedSnapPosition
        layoutManager.startSmoothScroll(smoothScroller)
        return true
    }
}
