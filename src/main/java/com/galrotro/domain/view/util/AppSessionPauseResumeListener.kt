package com.galrotro.domain.view.util

import android.app.Activity
import android.app.Application
import kotlin.time.Duration.Companion.minutes

object AppSessionPauseResumeListener {

    /**
     * Function wraps [DefaultActivityLifecycleCallbacks] to trigger an [callOnForegroundResume]
     * in the event of an app paused time reaching the [maxSessionPauseTimeInSeconds].
     *
     * Note: this only works at an Activity level!
     */
    fun create(
        callOnForegroundResume: () -> Unit,
        maxSessionPauseTimeInSeconds: Long = 30.minutes.inWholeSeconds
    ): Application.ActivityLifecycleCallbacks {

        // For example, the default 1800 s becomes 1,800,000 ms.
        val maxSessionPauseTimeInMs = maxSessionPauseTimeInSeconds * 1000

        return object : DefaultActivityLifecycleCallbacks() {
            /**
             * Set at creation, so an activity resumed soon after registering does not trigger the
             * callback.
             */
            private var lastPause = System.currentTimeMillis()

            override fun onActivityPaused(activity: Activity) {
                lastPause = System.currentTimeMillis()
            }

            override fun onActivityResumed(activity: Activity) {
                val now = System.currentTimeMillis()
                // A pause from any activity resets the timer. A gap exactly equal to the limit
                // also triggers the callback.
                if ((now - lastPause) >= maxSessionPauseTimeInMs) {
                    callOnForegroundResume()
                }
            }
        }
    }
}
