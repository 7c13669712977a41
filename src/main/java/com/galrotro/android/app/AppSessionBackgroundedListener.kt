/*
 * Calls a callback when the app moves to the background. It does this by counting activities that
 * have started and not yet stopped, and firing when a stop brings that count back to zero.
 */
package com.galrotro.android.app

import android.app.Activity
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks
import java.util.concurrent.atomic.AtomicInteger

class AppSessionBackgroundedListener(
    private val callback: () -> Unit,
) : DefaultActivityLifecycleCallbacks() {
    /**
     * Counts started activities, not resumed ones, despite its name. For example, A starts (1), B
     * starts (2), A stops (1), B stops (0), and only the last stop fires the callback.
     */
    private val resumeCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        resumeCount.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        if (resumeCount.decrementAndGet() == 0) {
            // no active activities, app is in background
            callback()
        }
    }
}
