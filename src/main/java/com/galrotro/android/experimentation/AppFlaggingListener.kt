/*
 * Receives flag decisions and errors from the flagging client, logs and tracks each decision, and
 * passes errors to the crash reporter.
 */
package com.galrotro.android.experimentation

import com.galrotro.android.analytics.ExperimentParticipateAnalytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.experimentation.optimizely.OptimizelyFlagging

/**
 * Logs each flag decision and reports it as experiment participation; failures go to the crash
 * reporter.
 */
class AppFlaggingListener(
    private val logger: Logger,
    private val analytics: ExperimentParticipateAnalytics,
    private val crashReporter: CrashReporter,
) : OptimizelyFlagging.Listener {

    override fun onDecision(flag: Flagging.Flag, variationKey: String) {
        logger.d("Flagging", "${flag.key}: $variationKey")
        // Participation is reported on every decision callback; nothing here removes repeats.
        analytics.onExperimentParticipate(flag.key, variationKey)
    }

    override fun onError(throwable: Throwable) {
        // Errors go only to the crash reporter, not to the logger.
        crashReporter.logException(throwable)
    }
}
