/*
 * Registers the supplied activity lifecycle callbacks on the Application when initialize runs, so
 * they receive the lifecycle events dispatched from then on.
 */
package com.galrotro.navigation.utils

import android.app.Application
import com.galrotro.android.contract.AppInitializable

class GlobalContextPoolSchedulerInitializable(
    val globalContextPoolSchedulerActivityCallbacks: GlobalContextPoolSchedulerActivityCallbacks
) : AppInitializable {
    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(globalContextPoolSchedulerActivityCallbacks)
    }
}
