// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.feature

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import java.util.UUID
import java.util.concurrent.ExecutorService

/** The SDK core as features see it. */
public interface FeatureSdkCore : SdkCore {
    public val internalLogger: InternalLogger

    public fun registerFeature(feature: Feature)

    public fun getFeature(featureName: String): FeatureScope?

    /** Lets [updateCallback] edit the shared context of [featureName]. */
    public fun updateFeatureContext(
        featureName: String,
        updateCallback: (context: MutableMap<String, Any?>) -> Unit,
        useContextThread: Boolean,
    )

    public fun createSingleThreadExecutorService(executorContext: String): ExecutorService

    public fun setAnonymousId(anonymousId: UUID?)
}
