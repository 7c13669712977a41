// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics

import android.app.Activity
import android.content.Context

/** Offline Google Analytics: trackers build hits and drop them; nothing is dispatched. */
public class GoogleAnalytics private constructor() {

    @Volatile
    private var dryRun: Boolean = false

    public fun setDryRun(dryRun: Boolean) {
        this.dryRun = dryRun
    }

    /** A tracker configured from the XML resource [configResId]. */
    public fun newTracker(configResId: Int): Tracker = Tracker()

    public fun reportActivityStart(activity: Activity) {
    }

    public fun reportActivityStop(activity: Activity) {
    }

    public companion object {
        @Volatile
        private var instance: GoogleAnalytics? = null

        /** One process-wide instance. */
        @JvmStatic
        public fun getInstance(context: Context): GoogleAnalytics =
            instance ?: synchronized(this) { instance ?: GoogleAnalytics().also { instance = it } }
    }
}
