/*
 * Slides views downward, using the overlay transition base in scene-root visibility mode. Both
 * capture hooks store the view's layout bounds and its x position in the window. onCreateAnimator
 * reads only the start values and picks a travel distance equal to the scene root's height. For a
 * fixed set of ticket row views it moves them to the captured window x and halves that distance.
 * The returned animator rewrites the view's layout edges on every frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import java.util.HashMap
import kotlin.jvm.internal.Ref

class EventTicketsSlideReturn :
    GhostViewOverlay(GhostViewOverlay.OverlayMode.SCENE_ROOT_VISIBILITY) {

    val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: HashMap<String, Any>) {
        val bounds = Rect(
            view.left,
            view.top,
            view.right,
            view.bottom
        )

        values[PROP_BOUNDS] = bounds

        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCaptureEnd(view: View, values: HashMap<String, Any>) {
        val bounds = Rect(
            view.left,
            view.top,
            view.right,
            view.bottom
        )

        values[PROP_BOUNDS] = bounds

        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any>?,
        endValues: HashMap<String, Any>?
    ): Animator? {
        val view = endView ?: startView ?: return null
        val bounds = startValues?.get(PROP_BOUNDS) as? Rect ?: return null
        // Holds the slide distance that the update listener reads; it starts as the scene root's
        // height.
        val ref = Ref.FloatRef()
        ref.element = sceneRoot.height.toFloat()

        val windowX = startValues[PROP_WINDOW_X] as? Int ?: return null
        when (view.id) {
            R.id.eventTicketsRowCollapsedTitle,
            R.id.slantView,
            R.id.eventTicketsDarkOverlay,
            R.id.eventTicketsRow,
            R.id.guarantee -> {
                // These views are placed at their start window x, keeping their width and top, and
                // travel half as far.
                bounds.offsetTo(windowX, bounds.top)
                ref.element /= 2f
            }
        }

        return ValueAnimator.ofFloat(0f, 1f).apply {
            // slide the view down from its captured bounds by the computed height
            addUpdateListener { animation ->
                val offset = ref.element * animation.animatedFraction
                view.left = bounds.left
                view.right = bounds.right
                view.top = (bounds.top + offset).toInt()
                view.bottom = (bounds.bottom + offset).toInt()
            }
        }
    }

    companion object {
        val PROP_BOUNDS = "${EventTicketsSlideReturn::class.java.canonicalName}.bounds"
        val PROP_WINDOW_X = "EventTicketsSlideReturn.parentWindowX"
    }
}
