/*
 * Extends the framework bounds transition so a view's start bounds are shifted by how far its
 * enclosing RecyclerView moved in the window between the two scenes. Each capture first lets
 * ChangeBounds record its values, then adds the window position of the nearest RecyclerView
 * ancestor. For header views it also copies the bounds and that position into the fragment's
 * arguments under start or end keys. createAnimator then offsets the captured start Rect before
 * handing off to ChangeBounds, so a shift of the parent is not animated as motion of the view.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition

/**
 * This transition takes into consideration the location of the parent recycler in order to compute
 * the bounds animation: the start bounds are offset by how far the parent recycler moved in the window.
 */
class EventTicketsChangeBounds(
    val fragment: Fragment? = null,
    val readParentWindowBounds: Boolean = true,
) : ChangeBounds() {

    /**
     * Reused buffer for getLocationInWindow; the values map and the fragment arguments both read
     * it right after it is filled.
     */
    val tempLocation = IntArray(2)

    final override fun captureStartValues(values: TransitionValues) {
        super.captureStartValues(values)
        captureValues(values, isStart = true)
    }

    final override fun captureEndValues(values: TransitionValues) {
        super.captureEndValues(values)
        captureValues(values, isStart = false)
    }

    fun captureValues(values: TransitionValues, isStart: Boolean) {
        val view = values.view
        val prefix = if (isStart) "start" else "end"

        // Walks up from the direct parent to the first RecyclerView ancestor; if there is none, no
        // location is read into tempLocation.
        val parent = generateSequence(view.parent) { it.parent }.firstOrNull { it is RecyclerView }
        (parent as? RecyclerView)?.getLocationInWindow(tempLocation)

        val map = values.values
        map[PROP_PARENT_WINDOW_X] = tempLocation[0]
        map[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // Only views whose transition name begins with the string returned by header("") get their
        // data copied into the arguments; a null transition name skips this.
        if (readParentWindowBounds && ViewCompat.getTransitionName(view)?.startsWith(MyTicketsToEventTicketsTransition.header("")) == true) {
            val bounds = Rect(view.left, view.top, view.right, view.bottom)

            // store the header's bounds and parent location in the fragment's arguments
            fragment?.let { instance ->
                val arguments = instance.arguments ?: Bundle()

                // Keys are the phase prefix plus the property name, such as "start" + PROP_BOUNDS;
                // the Rect is copied so the stored value is separate from bounds.
                arguments.putParcelable("$prefix$PROP_BOUNDS", Rect(bounds))
                arguments.putInt("$prefix$PROP_PARENT_WINDOW_X", tempLocation[0])
                arguments.putInt("$prefix$PROP_PARENT_WINDOW_Y", tempLocation[1])

                instance.arguments = arguments
            }
        }
    }

    final override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null) return null
        if (endValues == null) return null

        // This is the start Rect that ChangeBounds stored; it is shifted in place, so
        // super.createAnimator reads the adjusted start bounds.
        val bounds = startValues.values["android:changeBounds:bounds"] as? Rect ?: return null
        val startParentX = startValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentY = startValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentX = endValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentY = endValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val parent = endValues.view?.parent
        if (parent is RecyclerView) {
            // Example: the parent sat at window y 300 at start and y 100 at end, so the start
            // bounds move 200 px down and keep the view's on-screen start spot in the end layout.
            // This applies only when the end view's direct parent is a RecyclerView.
            bounds.offset(startParentX - endParentX, startParentY - endParentY)
        }

        return super.createAnimator(sceneRoot, startValues, endValues)
    }

    companion object {
        val PROP_BOUNDS = "${EventTicketsChangeBounds::class.simpleName}.bounds"
        val PROP_PARENT_WINDOW_X = "${EventTicketsChangeBounds::class.simpleName}.parentWindowX"
        val PROP_PARENT_WINDOW_Y = "${EventTicketsChangeBounds::class.simpleName}.parentWindowY"
    }
}
