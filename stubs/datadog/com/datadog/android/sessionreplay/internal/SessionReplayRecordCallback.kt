// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.sessionreplay.internal

import com.datadog.android.api.feature.FeatureSdkCore

/** Reports written records back to the SDK core. */
public class SessionReplayRecordCallback(public val featureSdkCore: FeatureSdkCore)
