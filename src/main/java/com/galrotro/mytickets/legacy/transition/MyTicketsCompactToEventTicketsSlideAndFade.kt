/*
 * Slides and fades each view of the compact-to-event-tickets change except the one whose
 * transition name matches the pointer view's. It passes eight fixed positional arguments to
 * SlideAndFade.
 */
package com.galrotro.mytickets.legacy.transition

import android.view.View

import androidx.core.view.ViewCompat

import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerCompactView

class MyTicketsCompactToEventTicketsSlideAndFade(
    private val pointerView: MyTicketsBuzzfeedEventTicketsPointerCompactView
) : SlideAndFade(
    0f, 0f, 0f, 0f, 0f, 1f, 0.5f, 0f
) {

    // Runs for every view except the one sharing the pointer view's transition name
    override fun shouldRun(view: View): Boolean {
        val compactTransition = ViewCompat.getTransitionName(view)
        val pointerTransition = ViewCompat.getTransitionName(pointerView)
        // Two null names compare equal, so an unnamed view is skipped when the pointer view is
        // unnamed too.
        return compactTransition != pointerTransition
    }
}
