// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.domain.scope

import com.datadog.android.api.InternalLogger

/** Would build app launch vital events; nothing is recorded here. */
public class RumVitalAppLaunchEventHelper(
    private val batteryInfoProvider: Any?,
    private val displayInfoProvider: Any?,
    private val sampleRate: Float,
    private val internalLogger: InternalLogger,
)
