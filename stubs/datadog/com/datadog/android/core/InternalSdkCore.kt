// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core

import com.datadog.android.api.feature.FeatureSdkCore

/** SDK core members used by the SDK's own features. */
public interface InternalSdkCore : FeatureSdkCore {
    /** Configuration received from the backend; always null, as nothing is received. */
    public val remoteConfiguration: Any?

    /** Metadata of the last remote configuration sync; always null. */
    public val remoteConfigurationSyncMetadata: Any?

    /** Hosts whose requests are traced, with their header types; none here. */
    public val firstPartyHostResolver: Any?

    /** System.nanoTime() when the app process started (as seen by the SDK). */
    public val appStartTimeNs: Long

    /** Nanoseconds since [appStartTimeNs]. */
    public val appUptimeNs: Long
}
