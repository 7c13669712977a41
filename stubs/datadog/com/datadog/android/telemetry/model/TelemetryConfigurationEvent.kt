// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.telemetry.model

/** The SDK's configuration, reported by the SDK about itself. */
public data class TelemetryConfigurationEvent(
    val dd: Dd,
    val date: Long,
    val source: Source,
    val version: String,
    val application: Application?,
    val session: Session?,
    val view: View?,
    val action: Action?,
    val effectiveSampleRate: Number?,
    val telemetry: Telemetry,
) {
    /**
     * Empty here, unlike the SDK's Dd, which holds the event format version. Unlike the SDK's
     * model classes, no class in this stub has a toJson.
     */
    public class Dd

    /**
     * Only ANDROID here, while the SDK's Source also lists other platforms.
     */
    public enum class Source(public val jsonValue: String) { ANDROID("android") }

    public enum class ViewTrackingStrategy {
        ACTIVITYVIEWTRACKINGSTRATEGY,
        FRAGMENTVIEWTRACKINGSTRATEGY,
        MIXEDVIEWTRACKINGSTRATEGY,
    }

    public enum class SelectedTracingPropagator { DATADOG, B3, B3MULTI, TRACECONTEXT }

    public data class Application(val id: String)
    public data class Session(val id: String)
    public data class View(val id: String)
    public data class Action(val id: String)

    public data class Device(
        val architecture: String?,
        val brand: String?,
        val model: String?,
        val logicalCpuCount: Number?,
        val totalRam: Number?,
        val isLowRam: Boolean?,
    )

    public data class Os(val build: String?, val name: String?, val version: String?)

    /** Every setting as reported, in the order the SDK lists them. */
    public data class Configuration(
        val sessionSampleRate: Long?,
        val telemetrySampleRate: Long?,
        val traceSampleRate: Long?,
        val sessionReplaySampleRate: Long?,
        val startRecordingImmediately: Boolean?,
        val useProxy: Boolean?,
        val selectedTracingPropagators: List<SelectedTracingPropagator>?,
        val textAndInputPrivacyLevel: String?,
        val imagePrivacyLevel: String?,
        val touchPrivacyLevel: String?,
        val trackFrustrations: Boolean?,
        val trackUserInteractions: Boolean?,
        val numberOfDisplays: Long?,
        val viewTrackingStrategy: ViewTrackingStrategy?,
        val trackBackgroundEvents: Boolean?,
        val mobileVitalsUpdatePeriod: Long?,
        val trackErrors: Boolean?,
        val trackNetworkRequests: Boolean?,
        val useTracing: Boolean?,
        val trackLongTask: Boolean?,
        val batchSize: Long?,
        val batchUploadFrequency: Long?,
        val batchProcessingLevel: Long?,
        val tracerApi: String?,
        val tracerApiVersion: String?,
        val isMainProcess: Boolean?,
        val invTimeThresholdMs: Long?,
        val tnsTimeThresholdMs: Long?,
        /** Reported as null by the app. */
        val reservedA: Any?,
        val profilingSampleRate: Number?,
        val applicationLaunchSampleRate: Number?,
        val profilingAnrEnabled: Boolean?,
        /** Reported as null by the app. */
        val reservedB: Any?,
        val useTracingClientStats: Boolean?,
    )

    /**
     * The SDK's Telemetry also carries a fixed "configuration" type, which this stub leaves out.
     */
    public data class Telemetry(
        val device: Device?,
        val os: Os?,
        val configuration: Configuration,
    )
}
