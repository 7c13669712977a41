/*
 * At app initialization, registers a cold-start listener that triggers
 * SevenpackClient.refreshBuckets, so buckets are fetched when the registrar reports a cold start
 * rather than at registration time.
 */
package com.galrotro.android.experimentation.sevenpack

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.contract.initializable.AppInitializable

@Deprecated("")
@StabilityInferred(parameters = 0)
class SevenpackBucketsRefreshInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val sevenpackClient: SevenpackClient
) : AppInitializable {

    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.registerColdStartListener {
            // refreshBuckets disposes any earlier in-flight refresh, so a repeated callback
            // replaces the pending request.
            sevenpackClient.refreshBuckets()
        }
    }
}
