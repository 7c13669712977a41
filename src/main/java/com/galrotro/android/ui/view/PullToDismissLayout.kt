/*
 * A frame layout whose first child can be dragged downward and, if pulled far or flung fast
 * enough, slid off the bottom and removed. onInterceptTouchEvent decides when a downward drag
 * starts and captures the child with a ViewDragHelper; ViewDragCallback turns the drag distance
 * into a fraction of the layout height, optionally fades the child, and on release picks dismissal
 * or snapping back. listener must be assigned before touches arrive, since interception and
 * dismissal both call it, and computeScroll keeps the slide animation running.
 */
package com.galrotro.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout
import kotlin.math.abs

class PullToDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DispatchingFitsSystemWindowsFrameLayout(context, attrs) {

    lateinit var listener: Listener

    var animateAlpha: Boolean = false

    /**
     * Compared against the release velocity that ViewDragHelper reports in pixels per second;
     * defaults to the platform's minimum fling velocity.
     */
    var minFlingVelocity: Float

    /**
     * Holds the y of the last ACTION_DOWN, the origin for measuring downward movement; reset to 0
     * on up or cancel.
     */
    private var verticalTouchSlop: Float = 0f

    private val dragHelper = ViewDragHelper.create(this, ViewDragCallback(this))

    init {
        minFlingVelocity = ViewConfiguration.get(context)
            .scaledMinimumFlingVelocity
            .toFloat()
    }

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling advances the slide one step and returns true until it finishes, so a
        // frame is posted for each step.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val scrollThreshold: Boolean =
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    verticalTouchSlop = ev.y

                    // The origin was just set to ev.y, so the difference is 0 and this is false;
                    // the down only records where the gesture began.
                    ev.y - verticalTouchSlop > dragHelper.touchSlop
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only downward movement counts, since moving up makes the difference
                    // negative.
                    ev.y - verticalTouchSlop > dragHelper.touchSlop
                }

                MotionEvent.ACTION_UP -> {
                    verticalTouchSlop = 0f
                    false
                }

                MotionEvent.ACTION_CANCEL -> {
                    verticalTouchSlop = 0f
                    false
                }

                else -> {
                    false
                }
            }

        // The || evaluates shouldInterceptTouchEvent first, so the helper sees every event and
        // keeps its own tracking; the layout declines when the helper asks to intercept or the
        // pointer has not yet moved touchSlop downward.
        if (dragHelper.shouldInterceptTouchEvent(ev) || !scrollThreshold) return false

        // Also declines while a drag or settle is under way, or while the helper's own vertical
        // slop check fails.
        if (dragHelper.viewDragState != ViewDragHelper.STATE_IDLE ||
            !dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)
        ) return false

        // Only the first child can be dragged
        val scrollView: View = getChildAt(0) ?: return false

        // Lets the listener keep the gesture for a child, for example one that can still scroll.
        if (listener.onShouldInterceptTouchEvent()) return false

        dragHelper.captureChildView(scrollView, ev.getPointerId(0))
        // captureChildView sets the dragging state on success, so this returns true and later
        // events are routed to onTouchEvent.
        return dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        dragHelper.processTouchEvent(ev)
        // Keeps consuming the gesture for as long as a child is captured.
        return dragHelper.capturedView != null
    }

    /**
     * Listener for sheet events.
     */
    interface Listener {
        /**
         * Called when the sheet is about to be dismissed.
         */
        fun onAboutToDismiss()

        /**
         * Called when the sheet has been dismissed.
         */
        fun onDismissed()

        /**
         * Returns true to keep this layout from intercepting the touch event.
         */
        fun onShouldInterceptTouchEvent(): Boolean
    }

    class ViewDragCallback(
        private val pullDismissLayout: PullToDismissLayout,
    ) : ViewDragHelper.Callback() {

        private var capturedView: View? = null

        private var startTop = 0

        private var dragPercent = 0f

        private var dismissed = false

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Refuses the helper's own touch-based captures once a view is held; captureChildView
            // does not consult this check.
            return capturedView == null
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            capturedView = capturedChild
            startTop = capturedChild.top
            dragPercent = 0f
            dismissed = false
        }

        override fun onViewDragStateChanged(state: Int) {
            val capturedView = this.capturedView
            // Removal waits for STATE_IDLE so the slide off screen finishes before the view goes
            // away.
            if (capturedView != null && dismissed && state == ViewDragHelper.STATE_IDLE) {
                // If we're idle, and we've been dismissed, remove the sheet view
                pullDismissLayout.removeView(capturedView)
                pullDismissLayout.listener.onDismissed()
            }
        }

        @SuppressLint("NewApi")
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int,
        ) {
            val layoutHeight = pullDismissLayout.height
            // Distance from where the drag began: 150 px on a 600 px layout gives 0.25, and with
            // animateAlpha the child shows at 0.75 alpha.
            val diff = abs(top - startTop)
            // Skips the division when the layout has no height yet, keeping the previous fraction.
            if (layoutHeight > 0) {
                dragPercent = diff.toFloat() / layoutHeight
            }
            if (pullDismissLayout.animateAlpha) {
                changedView.alpha = 1f - dragPercent
                pullDismissLayout.invalidate()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // The view is dismissed past half the height, or by a downward fling faster than
            // minFlingVelocity past 20%. For example, 0.3 dismisses only with a fling.
            dismissed = dragPercent >= 0.5f ||
                (yvel > pullDismissLayout.minFlingVelocity && dragPercent > 0.2f)

            // A dismissed view slides its top to the layout height, just past the bottom edge;
            // otherwise it returns to where the drag began.
            val finalTop = if (dismissed) pullDismissLayout.height else startTop

            val capturedView = capturedView
            if (capturedView != null) {
                if (dismissed) {
                    pullDismissLayout.listener.onAboutToDismiss()
                }
                pullDismissLayout.dragHelper.smoothSlideViewTo(capturedView, 0, finalTop)
            }
            // Invalidating triggers computeScroll, which drives the slide started by
            // smoothSlideViewTo.
            pullDismissLayout.invalidate()
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Keeps the child's top from going above the layout's top edge; downward movement is
            // not limited.
            return if (top < 0) {
                0
            } else top
        }
    }
}
