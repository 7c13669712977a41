// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore

/** The RUM monitor registered for each SDK instance. */
public object GlobalRumMonitor {

    /** Monitors by SDK instance; Rum.enable registers into it while holding its lock. */
    @JvmField
    public val registeredMonitors: MutableMap<SdkCore, RumMonitor> = HashMap()

    /** The monitor of [sdkCore], or one that records nothing when RUM is not enabled on it. */
    @JvmStatic
    @JvmOverloads
    public fun get(sdkCore: SdkCore = Datadog.getInstance()): RumMonitor =
        synchronized(registeredMonitors) { registeredMonitors[sdkCore] } ?: NoOpRumMonitor

    private object NoOpRumMonitor : RumMonitor {
        override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {}
        override fun stopView(key: Any, attributes: Map<String, Any?>) {}
        override fun addAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {}
        override fun addAttribute(key: String, value: Any?) {}
        override fun addFeatureFlagEvaluation(name: String, value: Any) {}
        override fun stopSession() {}
    }
}
