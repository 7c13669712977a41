// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

/** Records views, actions and attributes of the current RUM session. */
public interface RumMonitor {
    public fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    public fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())

    public fun addAction(type: RumActionType, name: String, attributes: Map<String, Any?>)

    public fun addAttribute(key: String, value: Any?)

    public fun addFeatureFlagEvaluation(name: String, value: Any)

    public fun stopSession()
}
