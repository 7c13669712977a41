/*
 * Listens for experiment-bucket broadcasts only while the app is foregrounded. invoke builds one
 * ExperimentBucketReceiver around the Sevenpack client and registers lifecycle callbacks: one
 * registers the receiver with the application on foregrounding, and the other unregisters it on
 * backgrounding.
 */
package com.galrotro.android.experimentation.sevenpack

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.AppSessionBackgroundedListener
import com.galrotro.android.app.AppSessionForegroundedListener
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.receiver.ExperimentBucketReceiver

@StabilityInferred(parameters = 0)
class SevenpackConfigInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val logger: Logger,
    private val sevenpackClient: SevenpackClient,
) : AppInitializable {
    override fun invoke(application: Application) {
        // Both callbacks share this one instance because unregisterReceiver must get the same
        // object that was registered; Android throws IllegalArgumentException for a receiver that
        // isn't registered.
        val experimentBucketReceiver = ExperimentBucketReceiver(sevenpackClient, logger)

        activityLifecycleCallbackRegistrar.register(
            callback = AppSessionForegroundedListener {
                application.registerReceiver(experimentBucketReceiver, experimentBucketReceiver.intentFilter)
            }
        )

        activityLifecycleCallbackRegistrar.register(
            callback = AppSessionBackgroundedListener {
                application.unregisterReceiver(experimentBucketReceiver)
            }
        )
    }
}
