// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.telemetry.internal

import com.datadog.android.api.context.DatadogContext
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.core.internal.SdkFeature
import com.datadog.android.core.sampling.Sampler
import com.datadog.android.internal.telemetry.InternalTelemetryEvent
import com.datadog.android.rum.internal.RumFeature
import com.datadog.android.rum.internal.domain.RumContext
import com.datadog.android.rum.internal.metric.SessionEndedMetricDispatcher

/** Turns the SDK's telemetry into events; here no debug event is ever produced. */
public class TelemetryEventHandler(
    public val sdkCore: InternalSdkCore,
    private val eventSampler: Sampler<InternalTelemetryEvent>,
    private val configurationExtraSampler: Sampler<InternalTelemetryEvent>,
    public val sessionEndedMetricDispatcher: SessionEndedMetricDispatcher,
) {
    /** Set once a network interceptor has been created. */
    @Volatile
    public var trackNetworkRequests: Boolean = false

    public enum class TracerApi { OpenTracing, OpenTelemetry }

    /** The RUM settings of the core, when RUM is enabled on it. */
    public fun getRumConfig(): RumFeature.Configuration? =
        ((sdkCore.getFeature("rum") as? SdkFeature)?.wrappedFeature as? RumFeature)?.configuration

    /**
     * The telemetry sample rate combined with an event's own rate ([recordedSampleRate], or the
     * "sample_rate" entry of [additionalProperties]); null when RUM is not enabled.
     */
    public fun computeEffectiveSampleRate(
        additionalProperties: Map<String, Any?>? = null,
        recordedSampleRate: Float? = null,
    ): Float? {
        val base = getRumConfig()?.telemetrySampleRate ?: return null
        val own = recordedSampleRate ?: (additionalProperties?.get("sample_rate") as? Number)?.toFloat()
        return if (own == null) base else base * own / 100f
    }

    /** No debug events are recorded: always null. */
    public fun createDebugEvent(
        datadogContext: DatadogContext,
        timestamp: Long,
        message: String,
        additionalProperties: Map<String, Any?>?,
        effectiveSampleRate: Float?,
    ): Any? = null

    public companion object {
        /** The RUM ids published in the "rum" feature context, or empty ids when there are none. */
        @JvmStatic
        public fun rumContext(datadogContext: DatadogContext): RumContext {
            val rum = datadogContext.featuresContext["rum"].orEmpty()
            return RumContext(
                applicationId = rum["application_id"] as? String ?: RumContext.NULL_UUID,
                sessionId = rum["session_id"] as? String ?: RumContext.NULL_UUID,
                viewId = rum["view_id"] as? String,
                actionId = rum["action_id"] as? String,
            )
        }

        /** A copy of [attributes] without the SDK's own "_dd." entries. */
        @JvmStatic
        public fun cleanUpInternalAttributes(attributes: Map<String, Any?>?): MutableMap<String, Any?> =
            attributes.orEmpty().filterKeys { !it.startsWith("_dd.") }.toMutableMap()
    }
}
