/*
 * Animates an event-tickets header from its captured start position to its end position, widening
 * its background image and running the image's progress from 0 to 1. Each capture records the
 * view's bounds, the background image's bounds and the window position of the nearest RecyclerView
 * ancestor. For views whose transition name matches the header prefix, it also copies these values
 * into the fragment's arguments. onCreateAnimator then reads the two value maps, moves the start
 * bounds into the end parent's coordinates and returns a ValueAnimator that sets the holder and
 * image frames on every update.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.animation.transitions.KotlinTransitionUtils
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import java.util.HashMap

public class EventTicketsBackgroundViewEnter(
    private val fragment: Fragment,
    private val isComingFromSlant: Boolean
) : GeneralizedTransition() {

    /**
     * Fills the transition map for one end of the transition; isStart only picks the "start" or
     * "end" prefix for the keys written to the fragment arguments.
     */
    private fun captureValues(view: View, transitionValues: HashMap<String, Any?>, isStart: Boolean) {
        val bounds = Rect(view.left, view.top, view.right, view.bottom)
        transitionValues[PROP_BOUNDS] = bounds

        val imageView = view.findViewById<EventTicketsImageBackgroundView>(R.id.event_tickets_header_image_background)
        val imageBounds = Rect(imageView.left, imageView.top, imageView.right, imageView.bottom)
        transitionValues[PROP_IMAGE_BOUNDS] = imageBounds

        // Walks up the parents until it finds a RecyclerView; the window position of that list is
        // what onCreateAnimator compares between the two ends.
        var recyclerView: RecyclerView? = null
        var parent = view.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                recyclerView = parent
                break
            }

            parent = parent.parent
        }
        // If there is no RecyclerView ancestor, the last stored location is recorded instead
        // (zeros before the first fill).
        recyclerView?.getLocationInWindow(tempLocation)
        transitionValues[PROP_PARENT_WINDOW_X] = tempLocation[0]
        transitionValues[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        val keyPrefix = if (isStart) "start" else "end"
        val transitionName = ViewCompat.getTransitionName(view)
        // Only views whose transition name starts with the value of header("") have their values
        // written to the fragment arguments.
        if (transitionName != null && transitionName.startsWith(MyTicketsToEventTicketsTransition.header(""))) {
            // Reuses the existing arguments bundle, or creates one when there is none, so entries
            // already stored there are kept.
            val arguments = fragment.arguments ?: Bundle()

            // Copies are stored because onCreateAnimator offsets the start Rect in place; a copy
            // keeps the saved argument unchanged.
            arguments.putParcelable(keyPrefix + PROP_BOUNDS, Rect(bounds))
            arguments.putParcelable(keyPrefix + PROP_IMAGE_BOUNDS, Rect(imageBounds))
            arguments.putInt(keyPrefix + PROP_PARENT_WINDOW_X, tempLocation[0])
            arguments.putInt(keyPrefix + PROP_PARENT_WINDOW_Y, tempLocation[1])

            fragment.arguments = arguments
        }
    }

    /**
     * A scratch buffer shared by both captures; its Int entries are boxed into the map, so reusing
     * the buffer leaves earlier entries intact.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, transitionValues: HashMap<String, Any?>) {
        captureValues(view, transitionValues, true)
    }

    override fun onCaptureEnd(view: View, transitionValues: HashMap<String, Any?>) {
        captureValues(view, transitionValues, false)
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
        newTransition: () -> Unit
    ): GeneralizedTransitionListener? {
        // The listener receives only the end view and the callback for starting the new
        // transition.
        return KotlinTransitionUtils.makeParentLayoutSupressionTransitionListener(
            endView,
            null,
            newTransition
        )
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        // If any captured value is missing or has the wrong type, no animator is created and the
        // view is left as laid out.
        startValues ?: return null

        endValues ?: return null

        val holderView = endView as? EventTicketsHeaderView ?: return null
        val imageStartBounds = startValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        val startBounds = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endBounds = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startParentWindowX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        // Start bounds are relative to the start list. Adding the difference in window position
        // moves them into the end list's coordinates: a start list at y 200 and an end list at y
        // 50 shift the bounds down by 150.
        if (holderView.parent is RecyclerView) {
            startBounds.offset(startParentWindowX - endParentWindowX, startParentWindowY - endParentWindowY)
        }

        val imageView = holderView.findViewById<EventTicketsImageBackgroundView>(R.id.event_tickets_header_image_background)
        imageView.setHandleOverlayAndSlant(isComingFromSlant)

        // Puts the holder at its start frame before the first update, so it does not show at its
        // end position first.
        holderView.setLeftTopRightBottom(startBounds)

        val endImageWidth = endBounds.width()

        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener {
            val fraction = it.animatedFraction

            val holderLeft = AnimationUtils.lerp(startBounds.left, endBounds.left, fraction)
            val holderTop = AnimationUtils.lerp(startBounds.top, endBounds.top, fraction)
            val holderRight = AnimationUtils.lerp(startBounds.right, endBounds.right, fraction)
            val holderBottom = AnimationUtils.lerp(startBounds.bottom, endBounds.bottom, fraction)

            holderView.left = holderLeft
            holderView.top = holderTop
            holderView.right = holderRight
            holderView.bottom = holderBottom

            // Runs from the start image's right edge to the full end holder width and is applied
            // below as the image's right edge.
            val imageHeight = AnimationUtils.lerp(imageStartBounds.right, endImageWidth, fraction)

            // The image is pinned to the holder's top-left and is as tall as the holder's current
            // height in each frame.
            imageView.left = 0
            imageView.top = 0
            imageView.right = imageHeight
            imageView.bottom = holderBottom - holderTop

            imageView.setProgress(it.animatedFraction)
        }

        return animator
    }

    private companion object {
        /**
         * Keys use the class's simple name as a prefix, for example
         * "EventTicketsBackgroundViewEnter.bounds"; the fragment argument key adds "start" or
         * "end" in front of it.
         */
        val PROP_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.bounds"
        val PROP_IMAGE_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"

        val PROP_PARENT_WINDOW_X = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        val PROP_PARENT_WINDOW_Y = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
