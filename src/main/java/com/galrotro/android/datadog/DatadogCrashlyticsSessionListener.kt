package com.galrotro.android.datadog

import com.datadog.android.rum.RumSessionListener
import com.galrotro.android.contract.CrashReporter

/**
 * Tags crash reports with the current Datadog RUM session ID and whether the session is sampled.
 */
class DatadogCrashlyticsSessionListener(
    private val crashReporter: CrashReporter,
) : RumSessionListener {
    /**
     * Runs for each new RUM session, so crash reports carry the latest session ID.
     */
    override fun onSessionStarted(sessionId: String, sampled: Boolean) {
        crashReporter.setString("dd_rum_session_id", sessionId)
        crashReporter.setBool(sampled)
    }
}
