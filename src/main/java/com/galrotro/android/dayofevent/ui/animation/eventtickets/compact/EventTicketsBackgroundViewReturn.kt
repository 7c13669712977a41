/*
 * Animates the event-tickets header back to its end frame, runs the background image's progress
 * from 1 down to 0 and gives the image the slant handling. Both captures record the view's bounds
 * and the window position of its nearest RecyclerView ancestor. Only the end capture also records
 * the background image's bounds. onCreateAnimator moves the start bounds into the end list's
 * coordinates and returns a ValueAnimator that, on every update, sets the holder's frame,
 * stretches its first child to fill it, and sets the background image's width. Nothing is written
 * to fragment arguments here.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import java.util.HashMap

public class EventTicketsBackgroundViewReturn : GeneralizedTransition() {

    /**
     * Always true here, so setHandleOverlayAndSlant is always called with slant handling on.
     */
    private val isComingFromSlant = true

    private fun captureValues(view: View, transitionValues: HashMap<String, Any?>) {
        val bounds = Rect(view.left, view.top, view.right, view.bottom)
        transitionValues[PROP_BOUNDS] = bounds

        var recyclerView: RecyclerView? = null
        var parent = view.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                recyclerView = parent
                break
            }

            parent = parent.parent
        }
        // With no RecyclerView ancestor, the last stored location is recorded instead (zeros
        // before the first fill).
        recyclerView?.getLocationInWindow(tempLocation)
        transitionValues[PROP_PARENT_WINDOW_X] = tempLocation[0]
        transitionValues[PROP_PARENT_WINDOW_Y] = tempLocation[1]
    }

    /**
     * A scratch buffer for getLocationInWindow; its values are copied into the map as boxed Ints.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, transitionValues: HashMap<String, Any?>) {
        captureValues(view, transitionValues)
    }

    override fun onCaptureEnd(view: View, transitionValues: HashMap<String, Any?>) {
        captureValues(view, transitionValues)

        // Image bounds are needed only at the end, because the animation starts the image at the
        // holder's start width.
        val imageView = view.findViewById<View>(R.id.event_tickets_header_image_background)
        val bounds = Rect(imageView.left, imageView.top, imageView.right, imageView.bottom)
        transitionValues[PROP_IMAGE_BOUNDS] = bounds
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        // Any missing or mistyped value returns null, so no animation runs.
        startValues ?: return null
        endValues ?: return null

        // endView must be a ViewGroup so that its first child can be resized directly.
        val holderView = endView as? ViewGroup ?: return null

        val startBounds = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endBounds = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startParentWindowX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val endImageBounds = endValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        // Adds the difference in list window position: a start list at x 0 and an end list at x 40
        // move the start bounds left by 40.
        if (holderView.parent is RecyclerView) {
            startBounds.offset(startParentWindowX - endParentWindowX, startParentWindowY - endParentWindowY)
        }

        // The first child is made to fill the holder on every frame.
        val imageView = holderView.getChildAt(0)

        val ticketsBackgroundImageView = holderView.findViewById<EventTicketsImageBackgroundView>(R.id.event_tickets_header_image_background)
        ticketsBackgroundImageView.setHandleOverlayAndSlant(isComingFromSlant)

        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener {
            val fraction = it.animatedFraction

            // Holder edges move from the start bounds to the end bounds as the fraction runs from
            // 0 to 1.
            val holderLeft = AnimationUtils.lerp(startBounds.left, endBounds.left, fraction)
            val holderTop = AnimationUtils.lerp(startBounds.top, endBounds.top, fraction)
            val holderRight = AnimationUtils.lerp(startBounds.right, endBounds.right, fraction)
            val holderBottom = AnimationUtils.lerp(startBounds.bottom, endBounds.bottom, fraction)

            // Ticket image view bounds
            val imageHeight = AnimationUtils.lerp(startBounds.width(), endImageBounds.right, fraction)

            holderView.left = holderLeft
            holderView.top = holderTop
            holderView.right = holderRight
            holderView.bottom = holderBottom

            imageView.left = 0
            imageView.top = 0
            imageView.right = holderRight - holderLeft
            imageView.bottom = holderBottom - holderTop

            ticketsBackgroundImageView.left = 0
            ticketsBackgroundImageView.top = 0
            ticketsBackgroundImageView.right = imageHeight
            ticketsBackgroundImageView.bottom = holderBottom - holderTop

            // Progress runs backward, from 1 down to 0, the reverse of the enter animation.
            ticketsBackgroundImageView.setProgress(1F - it.animatedFraction)
        }

        return animator
    }

    private companion object {
        /**
         * The bounds key text uses EventTicketsChangeBounds' simple name. The other three keys use
         * the same strings that EventTicketsBackgroundViewEnter uses.
         */
        val PROP_BOUNDS = "${EventTicketsChangeBounds::class.simpleName}.bounds"
        val PROP_IMAGE_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"

        val PROP_PARENT_WINDOW_X = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        val PROP_PARENT_WINDOW_Y = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
