/*
 * Sends response-decoding failures to Datadog as error logs through a separate logger, gated by an
 * experiment assignment. The experiment variant is resolved lazily on first report and then drives
 * both the enable check and the logger's remote sample rate, so the logger is built only after the
 * variant is known. Each report builds an attribute map from the root cause, the target type and
 * optional request details, then logs it; any throwable during reporting is swallowed.
 * MetroFactory builds instances from a provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.datadog

import com.datadog.android.log.Logger
import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject
import java.lang.reflect.Type

class DatadogDecodingErrorReporter @Inject constructor(
    private val getExperimentAssignment: GetExperimentAssignmentLogic,
) : DecodingErrorReporter {
    /**
     * Resolved once on first access and cached, so a later change in assignment is not picked up
     * by this instance.
     */
    private val configuration: Experiment.DatadogConfiguration.Variant by lazy {
        getExperimentAssignment(Experiment.DatadogConfiguration)
    }

    /**
     * A dedicated `Logger` for decoding errors, not bundled with RUM or traces.
     */
    private val logger: Logger by lazy {
        Logger.Builder()
            .setName("decoding-errors")
            .setService("galrotro-android")
            .setNetworkInfoEnabled(true)
            .setRemoteSampleRate(configuration.loggingSampleRate)
            .setBundleWithTraceEnabled(false)
            .setBundleWithRumEnabled(false)
            .build()
            .also { DatadogTeamTags.applyTo(it) }
    }

    override fun reportDecodingError(
        error: Throwable,
        type: Type,
        path: String?,
        method: String?,
        host: String?,
    ) {
        try {
            // Checked before anything else, so with a disabled variant the lazy logger is never
            // built.
            if (!configuration.enabled) return

            // Only one level of cause is unwrapped: an error whose cause is a parsing exception
            // reports that exception's class, and an error with no cause reports its own class.
            val rootCause = error.cause ?: error
            val attributes = buildMap<String, Any?> {
                put("error_type", rootCause.javaClass.name)
                put("response.type", type.toString())
                put("converter", "kotlinx")
                put("source", "ProfilingConverterFactory.responseBodyConverter")
                // Absent request details are left out of the map rather than stored as nulls.
                if (path != null) put("http.url_details.path", path)
                if (method != null) put("http.method", method)
                if (host != null) put("http.url_details.host", host)
            }

            logger.internalLog(
                android.util.Log.ERROR,
                "Failed to decode API response",
                error,
                attributes = attributes,
            )
        } catch (_: Throwable) {
            // Reporting failures are swallowed so they never reach the caller
        }
    }

    class MetroFactory(
        @JvmField val getExperimentAssignment: dev.zacsweers.metro.Provider<GetExperimentAssignmentLogic>,
    ) : dev.zacsweers.metro.Provider<DatadogDecodingErrorReporter> {
        override fun invoke(): DatadogDecodingErrorReporter = DatadogDecodingErrorReporter(getExperimentAssignment())
    }
}
