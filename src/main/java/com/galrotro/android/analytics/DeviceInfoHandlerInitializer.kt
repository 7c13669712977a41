/*
 * Defers device info setup to cold start: during app initialization it registers
 * deviceInfoHandler's initialize as a cold-start listener with the registrar instead of calling it
 * at once.
 */
package com.galrotro.android.analytics

import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.initializable.AppInitializable

class DeviceInfoHandlerInitializer(
    private val registrar: ActivityLifecycleCallbackRegistrar,
    private val deviceInfoHandler: DeviceInfoHandler
) : AppInitializable {
    override fun invoke(application: Application) {
        registrar.registerColdStartListener(deviceInfoHandler::initialize)
    }
}
