/*
 * At app initialization, passes the activity lifecycle callback registrar to the tracker so it
 * registers its callbacks there; this class keeps no state of its own.
 */
package com.galrotro.android.analytics

import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.contract.initializable.AppInitializable

class SiftScienceInitializer(
    private val siftScienceTracker: SiftScienceTracker,
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar
) : AppInitializable {
    override fun invoke(application: Application) {
        siftScienceTracker.registerActivityLifecycleCallbacks(activityLifecycleCallbackRegistrar)
    }
}
