/*
 * Forwards errors, logs, RUM actions, feature-flag evaluations and Session Replay hiding to the
 * Datadog SDK, with every call wrapped so SDK failures never reach the caller. Two lazily built
 * loggers share one builder, configured from the startup settings' sample rate and threshold and
 * bundled with RUM and trace context; they differ only in name. RUM calls look up GlobalRumMonitor
 * on each call rather than holding an instance. Feature-flag evaluations are dropped early when
 * the settings disable them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.datadog

import android.util.Log
import com.datadog.android.log.Logger
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumMonitor
import com.galrotro.android.R
import com.galrotro.android.contract.ObservabilityReporter
import android.view.View

/**
 * [ObservabilityReporter] that forwards to the Datadog SDK.
 */
class DatadogObservabilityReporter(
    private val settings: DatadogStartupSettings,
) : ObservabilityReporter {

    // Resolved on each call, not cached in a val.
    private val rumMonitor: () -> RumMonitor = { GlobalRumMonitor.get() }

    /**
     * Built on first use, so the settings are read then rather than at construction.
     */
    private val logger: Logger by lazy { buildLogger("android.galrotro") }

    /**
     * Kept apart from the general logger so recorded errors carry their own logger name.
     */
    private val errorLogger: Logger by lazy { buildLogger("datadog.custom.error") }

    private fun buildLogger(loggerName: String): Logger =
        Logger.Builder()
            .setName(loggerName)
            .setService("galrotro-android")
            .setNetworkInfoEnabled(true)
            .setRemoteSampleRate(settings.loggingSampleRate)
            .setRemoteLogThreshold(settings.loggingThreshold)
            .setBundleWithRumEnabled(true)
            .setBundleWithTraceEnabled(true)
            .build()
            .also { DatadogTeamTags.applyTo(it) }

    override fun recordError(error: Throwable) {
        // The full throwable is the `throwable` argument; the type name is used as the message.
        try {
            // The fully qualified class name, for example java.io.IOException, is both the message
            // and the error_type attribute, so errors group by type.
            val errorType = error.javaClass.name
            errorLogger.internalLog(
                priority = Log.ERROR,
                message = errorType,
                throwable = error,
                attributes = mapOf("error_type" to errorType),
            )
        } catch (_: Throwable) {
            // Reporting failures are swallowed so they never reach the caller
        }
    }

    override fun log(tag: String, priority: Int, message: String, throwable: Throwable?) {
        try {
            // Priority passes through unchanged, so the remote threshold from the settings decides
            // which entries are sent; the caller's tag rides along as an attribute.
            logger.internalLog(
                priority = priority,
                message = message,
                throwable = throwable,
                attributes = mapOf("logger.tag" to tag),
            )
        } catch (_: Throwable) {
        }
    }

    override fun hideFromSessionReplay(view: View?) {
        try {
            // A null view does nothing; otherwise the view is marked through the datadog_hidden
            // tag id.
            view?.setTag(R.id.datadog_hidden, true)
        } catch (_: Throwable) {
        }
    }

    override fun addAction(
        label: String,
        attributes: Map<String, Any?>,
    ) {
        try {
            rumMonitor().addAction(type = RumActionType.CUSTOM, name = label, attributes = attributes)
        } catch (_: Throwable) {
        }
    }

    override fun addFeatureFlagEvaluation(name: String, value: String) {
        // Checked before the try, so with recording off the monitor is never looked up.
        if (!settings.recordsFeatureFlags) return
        try {
            rumMonitor().addFeatureFlagEvaluation(name = name, value = value)
        } catch (_: Throwable) {
        }
    }
}
