package com.galrotro.android.dayofevent.eventtickets

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.galrotro.eventtickets.view.EventTicketsFragment

/**
 * Starts the fragment's postponed enter transition once at least [upperBoundDelayTime] ms have passed
 * since the fragment instance was created. If that time has already passed, the transition starts
 * immediately, otherwise it is started by a [PostponedEnterTransitionDelayedRunnable] posted on the view
 * for the remaining time.
 */
internal class PostponedEnterTransitionPreDrawRunnable(view: ViewGroup, private val fragment: EventTicketsFragment) : Runnable {

    private val view: View = view

    private val upperBoundDelayTime = 125L

    override fun run() {
        // Uses the uptime clock, the same base postDelayed uses, so instanceCreateTime must be on
        // uptime too.
        val currentTime = SystemClock.uptimeMillis()
        val createTime = fragment.instanceCreateTime

        // Strictly greater, so at exactly 125 ms elapsed the delayed branch posts with zero delay.
        if (currentTime > createTime + upperBoundDelayTime) {
            fragment.startPostponedEnterTransition()
        } else {
            val delayedHandler = PostponedEnterTransitionDelayedRunnable(fragment)

            // For example, created at 1000 and now 1040 posts with a delay of 1000 + 125 - 1040 =
            // 85 ms.
            view.postDelayed(delayedHandler, createTime + upperBoundDelayTime - currentTime)
        }
    }
}
