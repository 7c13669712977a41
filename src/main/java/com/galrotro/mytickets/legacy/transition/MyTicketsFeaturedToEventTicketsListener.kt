/*
 * Forwards the featured-to-event-tickets transition's lifecycle to a TransitionListener, folding
 * five callbacks into two. Start and resume map to onTransitionStart, and end, pause and cancel
 * map to onTransitionEnd.
 */
package com.galrotro.mytickets.legacy.transition

import androidx.transition.Transition

import com.galrotro.android.ui.animation.TransitionListener

class MyTicketsFeaturedToEventTicketsListener(
    private val listener: TransitionListener
) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        listener.onTransitionEnd()
    }

    override fun onTransitionResume(transition: Transition) {
        listener.onTransitionStart()
    }

    override fun onTransitionPause(transition: Transition) {
        listener.onTransitionEnd()
    }

    /**
     * The wrapped listener cannot tell a cancel from a normal end.
     */
    override fun onTransitionCancel(transition: Transition) {
        listener.onTransitionEnd()
    }

    override fun onTransitionStart(transition: Transition) {
        listener.onTransitionStart()
    }

}
