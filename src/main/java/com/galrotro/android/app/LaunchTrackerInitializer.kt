/*
 * Registers a cold-start listener that reads AppLaunchTracker's lazy launch count, so the stored
 * count is incremented at the first activity created after invoke runs, not at invoke itself.
 */
package com.galrotro.android.app

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable

public class LaunchTrackerInitializer internal constructor(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    internal val appLaunchTracker: AppLaunchTracker
) : AppInitializable {
    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.registerColdStartListener {
            // Reading the lazy launch count records this launch
            appLaunchTracker.run {
                _launchCount
            }
        }
    }
}
