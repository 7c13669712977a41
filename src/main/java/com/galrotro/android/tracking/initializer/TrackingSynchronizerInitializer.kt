/*
 * Forces a tracking sync on each cold start. The listener is only registered here, so the sync
 * runs later, when the registrar signals a cold start, and not during initialization.
 */
package com.galrotro.android.tracking.initializer

import android.app.Application

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.tracking.TrackingSyncControllerImpl

internal class TrackingSynchronizerInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val trackingSyncController: TrackingSyncController,
) : AppInitializable {
    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.registerColdStartListener {
            (trackingSyncController as TrackingSyncControllerImpl).forceSync()
        }
    }
}
