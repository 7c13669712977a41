/*
 * Calls the callback when the number of started activities drops to zero, that is, when the last
 * started activity stops.
 */
package com.galrotro.domain.view.util

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

class AppSessionBackgroundedListener(
    private val callback: () -> Unit
) : DefaultActivityLifecycleCallbacks() {

    private val resumeCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        resumeCount.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: two starts give 2; the first stop gives 1, and the second gives 0 and fires the
        // callback.
        if (resumeCount.decrementAndGet() == 0) {
            callback()
        }
    }
}
