package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment

/**
 * Runnable that will start postponed transition.
 * Posted with a delay by [PostponedEnterTransitionPreDrawRunnable].
 */
internal class PostponedEnterTransitionDelayedRunnable(private val fragment: EventTicketsFragment) : Runnable {
    override fun run() {
        // Starts without checking the time, because the check was done before this was posted.
        fragment.startPostponedEnterTransition()
    }
}
