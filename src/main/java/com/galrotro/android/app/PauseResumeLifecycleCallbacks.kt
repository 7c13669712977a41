/*
 * Calls a callback when an activity resumes after the app has been paused for at least a set
 * number of seconds, timing the gap from the most recent pause.
 */
package com.galrotro.android.app

import android.app.Activity
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks

class PauseResumeLifecycleCallbacks(
    maxSessionPauseTimeInSeconds: Long,
    private val callOnForegroundResume: () -> Unit,
) : DefaultActivityLifecycleCallbacks() {

    /**
     * Converts the limit to milliseconds, so 30 seconds becomes 30000 ms, and a limit of 0 makes
     * every resume fire the callback.
     */
    private val maxSessionPauseTimeInMs = 1000 * maxSessionPauseTimeInSeconds
    /**
     * Starts at construction time, so a resume before any pause is measured from when this object
     * was created.
     */
    private var lastPause = System.currentTimeMillis()

    override fun onActivityPaused(activity: Activity) {
        lastPause = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        // With a limit of 30000 ms, resuming 45000 ms after the pause fires the callback, while
        // resuming after 10000 ms does not.
        if (System.currentTimeMillis() - lastPause >= maxSessionPauseTimeInMs) {
            callOnForegroundResume()
        }
    }
}
