// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.startup

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.rum.internal.domain.scope.RumVitalAppLaunchEventHelper

/** Would report app startup telemetry; nothing is reported here. */
public class RumAppStartupTelemetryReporterImpl(
    private val internalLogger: InternalLogger,
    private val appStartTimeNs: Long,
    private val createTimeNs: Long,
    private val processImportance: Int,
)

/** Would track app startup within a session; nothing is tracked here. */
public class RumSessionScopeStartupManagerImpl(
    private val helper: RumVitalAppLaunchEventHelper,
    private val sdkCore: InternalSdkCore,
    private val reporter: RumAppStartupTelemetryReporterImpl,
)
