// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

import android.app.ActivityManager

/** Process start facts that RUM reads when it is enabled. */
public object DdRumContentProvider {

    /** System.nanoTime() when this class was first used, as early in the process as the app allows. */
    @JvmStatic
    public val createTimeNs: Long = System.nanoTime()

    /** The process importance (ActivityManager.RunningAppProcessInfo) read at the same moment. */
    @JvmStatic
    public val processImportance: Int = ActivityManager.RunningAppProcessInfo().also {
        ActivityManager.getMyMemoryState(it)
    }.importance
}
