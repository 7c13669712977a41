/*
 * Calls the callback when the number of started activities rises from zero to one, that is, when
 * the first activity starts.
 */
package com.galrotro.domain.view.util

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

class AppSessionForegroundedListener(
    private val callback: () -> Unit
) : DefaultActivityLifecycleCallbacks() {

    private val resumeCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        // Example: a start at 0 gives 1 and fires. A second start gives 2 and does not fire again
        // until stops bring the count back to 0.
        if (resumeCount.incrementAndGet() == 1) {
            callback()
        }
    }

    // The count never drops below zero.
    override fun onActivityStopped(activity: Activity) {
        resumeCount.updateAndGet { Math.max(0, it - 1) }
    }
}
