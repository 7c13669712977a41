/*
 * Runs at app start as an AppInitializable and registers one ActivityLifecycleCallbackLogger bound
 * to the injected Logger, so activity lifecycle events get logged.
 */
package com.galrotro.android.log

import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackLogger
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable

class ActivityLifecycleLoggerInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val logger: Logger,
) : AppInitializable {
    override fun invoke(application: Application) {
        // The application argument is unused, and registration goes only through the injected
        // registrar.
        activityLifecycleCallbackRegistrar.register(
            callback = ActivityLifecycleCallbackLogger(logger = logger),
        )
    }
}
