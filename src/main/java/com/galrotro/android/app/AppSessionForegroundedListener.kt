/*
 * Calls a callback when the app comes to the foreground. It does this by counting started
 * activities and firing only when a start moves the count from zero to one.
 */
package com.galrotro.android.app

import android.app.Activity
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks
import java.util.concurrent.atomic.AtomicInteger

class AppSessionForegroundedListener(
    private val callback: () -> Unit,
) : DefaultActivityLifecycleCallbacks() {
    private val resumeCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        // Starting a second activity while one is running takes the count to 2, so it does not
        // fire the callback again.
        if (resumeCount.incrementAndGet() == 1) {
            // 1 active activity means we're entering the foreground
            callback()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The callback can fire again only after this decrement has returned the count to zero.
        resumeCount.decrementAndGet()
    }
}
