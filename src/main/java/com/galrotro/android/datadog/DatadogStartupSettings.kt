package com.galrotro.android.datadog

/**
 * Datadog-relevant settings read at startup.
 *
 * [isRumEnabled] requires both [enabled] and a positive [sessionSampleRate].
 */
data class DatadogStartupSettings(
    val enabled: Boolean,
    val sessionSampleRate: Float,
    val longTaskThresholdMs: Long,
    val recordsFeatureFlags: Boolean,
    val loggingSampleRate: Float,
    val loggingThreshold: Int,
    val backendTracingSampleRate: Float,
    val sessionReplaySampleRate: Float,
) {
    /**
     * A negative rate also disables RUM; enabled with rate 0f gives false.
     */
    val isRumEnabled: Boolean get() = enabled && sessionSampleRate > 0f
}
