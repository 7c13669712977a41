// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.internal.telemetry

import com.datadog.android.trace.TracingHeaderType

/** Telemetry the SDK reports about itself. */
public sealed class InternalTelemetryEvent {

    public sealed class Log(
        public val message: String,
        public val additionalProperties: Map<String, Any?>?,
    ) : InternalTelemetryEvent() {
        public class Debug(message: String, additionalProperties: Map<String, Any?>?) : Log(message, additionalProperties)

        public class Error(
            message: String,
            additionalProperties: Map<String, Any?>? = null,
            public val error: Throwable? = null,
        ) : Log(message, additionalProperties)
    }

    public class Metric(
        public val message: String,
        public val additionalProperties: Map<String, Any?>?,
    ) : InternalTelemetryEvent()

    /** The SDK's own settings. */
    public class Configuration(
        public val trackErrors: Boolean,
        public val batchSize: Long,
        public val batchUploadFrequency: Long,
        public val useProxy: Boolean,
        public val batchProcessingLevel: Long,
    ) : InternalTelemetryEvent()

    /** Use of a public API. */
    public sealed class ApiUsage(
        public val additionalProperties: Map<String, Any?>,
    ) : InternalTelemetryEvent() {
        public class AddViewLoadingTime(additionalProperties: Map<String, Any?> = emptyMap()) : ApiUsage(additionalProperties)

        public class Timeseries(additionalProperties: Map<String, Any?> = emptyMap()) : ApiUsage(additionalProperties)

        public class NetworkInstrumentation(additionalProperties: Map<String, Any?> = emptyMap()) : ApiUsage(additionalProperties)
    }

    /** A network interceptor was created. */
    public object InterceptorInstantiated : InternalTelemetryEvent()

    /** Resource header tracking was configured. */
    public object ResourceHeadersTrackingConfigured : InternalTelemetryEvent()
}

/** The tracing header types an interceptor was set up with. */
public class TracingHeaderTypesSet(public val types: Set<TracingHeaderType>)
