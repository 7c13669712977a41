/*
 * When run as an app initializer, registers the injected activity lifecycle callbacks on the
 * application, so they receive events for activities from then on.
 */
package com.galrotro.navigation.utils

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable

public class GlobalContextPoolSchedulerInitializer(
    private val globalContextPoolSchedulerActivityCallbacks: GlobalContextPoolSchedulerActivityCallbacks
) : AppInitializable {

    override fun invoke(application: Application) {
        application.registerActivityLifecycleCallbacks(globalContextPoolSchedulerActivityCallbacks)
    }
}
