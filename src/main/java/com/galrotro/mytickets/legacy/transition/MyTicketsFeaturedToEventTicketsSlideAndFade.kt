/*
 * Slides and fades the buzzfeed rows around the featured pointer, except the row whose transition
 * name matches the pointer view's. It sets only visibilityY and leaves the other SlideAndFade
 * parameters at their defaults.
 */
package com.galrotro.mytickets.legacy.transition

import android.view.View

import androidx.core.view.ViewCompat

import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedView

class MyTicketsFeaturedToEventTicketsSlideAndFade(
    private val pointerView: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
) : SlideAndFade(
    visibilityY = 1f
) {
    // Runs only for buzzfeed views other than the one sharing the pointer view's transition name
    override fun shouldRun(view: View): Boolean {
        if (view is MyTicketsBuzzfeedView) {
            val buzzfeedTransition = ViewCompat.getTransitionName(view)
            val pointerTransition = ViewCompat.getTransitionName(pointerView)
            // Null names compare equal, so a row without a name is skipped when the pointer view
            // also has none.
            return buzzfeedTransition != pointerTransition
        }
        return false
    }

}
