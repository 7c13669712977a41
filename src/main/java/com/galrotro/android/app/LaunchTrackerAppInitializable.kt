/*
 * On application initialization, registers a cold-start listener through the registrar; the
 * listener reads three launch-tracking properties of the tracker and discards their values.
 */
package com.galrotro.android.app

import android.app.Application

import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AppInitializablePriority

@AppInitializablePriority(Int.MIN_VALUE)
internal class LaunchTrackerAppInitializable(
    val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    internal val appLaunchTracker: AppLaunchTracker,
) : AppInitializable {

    override fun initialize(application: Application) {
        // Only registration happens here; the reads run later, each time the registrar fires the
        // cold-start listener.
        activityLifecycleCallbackRegistrar.registerColdStartListener {
            // Read the lazily loaded launch values once so they are computed at cold start
            appLaunchTracker._lastLaunchedVersionCode
            appLaunchTracker._launchCount
            appLaunchTracker._versionedLaunchCount
        }
    }
}
