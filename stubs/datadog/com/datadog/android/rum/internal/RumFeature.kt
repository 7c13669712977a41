// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal

import android.content.Context
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.event.EventMapper
import com.datadog.android.internal.heatmaps.HeatmapIdentifier
import com.datadog.android.internal.heatmaps.HeatmapIdentifierRegistry
import com.datadog.android.rum.RumSessionListener
import com.datadog.android.rum.configuration.VitalsUpdateFrequency
import com.datadog.android.rum.metric.networksettled.InitialResourceIdentifier
import com.datadog.android.rum.metric.networksettled.TimeBasedInitialResourceIdentifier
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.tracking.ViewTrackingStrategy
import java.util.concurrent.ExecutorService

/**
 * The RUM feature of one SDK instance. It holds its configuration; its writer keeps no events and
 * its vitals, battery, display and insight collectors are absent (null), since nothing is recorded.
 */
public class RumFeature(
    private val sdkCore: FeatureSdkCore,
    public val applicationId: String,
    public val configuration: Configuration,
) : Feature {

    /** RUM settings; the defaults match an unconfigured builder. */
    public data class Configuration(
        val sampleRate: Float = 100f,
        val telemetrySampleRate: Float = 20f,
        val telemetryConfigurationSampleRate: Float = 20f,
        val trackFrustrations: Boolean = true,
        val backgroundEventTracking: Boolean = false,
        val trackAnonymousUser: Boolean = true,
        val viewTrackingStrategy: ViewTrackingStrategy? = null,
        val userActionTracking: Any? = null,
        /** The long task threshold in milliseconds, or null when long tasks are not tracked. */
        val longTaskTrackingStrategy: Long? = null,
        val vitalsMonitorUpdateFrequency: VitalsUpdateFrequency? = VitalsUpdateFrequency.AVERAGE,
        val sessionListener: RumSessionListener? = null,
        val resourceEventMapper: EventMapper<ResourceEvent>? = null,
        val errorEventMapper: EventMapper<ErrorEvent>? = null,
        val viewEventMapper: Any? = null,
        val viewEventWriteConfig: Any? = null,
        val lastInteractionIdentifier: Any? = null,
        val initialResourceIdentifier: InitialResourceIdentifier = TimeBasedInitialResourceIdentifier(),
    )

    override val name: String = "rum"

    public lateinit var appContext: Context
        private set

    public val sampleRate: Float get() = configuration.sampleRate
    public val telemetrySampleRate: Float get() = configuration.telemetrySampleRate
    public val telemetryConfigurationSampleRate: Float get() = configuration.telemetryConfigurationSampleRate
    public val backgroundEventTracking: Boolean get() = configuration.backgroundEventTracking
    public val trackFrustrations: Boolean get() = configuration.trackFrustrations
    public val sessionListener: RumSessionListener? get() = configuration.sessionListener
    public val initialResourceIdentifier: InitialResourceIdentifier get() = configuration.initialResourceIdentifier
    public val lastInteractionIdentifier: Any? get() = configuration.lastInteractionIdentifier

    /** Accepts events and keeps none. */
    public val dataWriter: DataWriter<Any> = object : DataWriter<Any> {
        override fun write(writer: EventBatchWriter, element: Any, eventType: EventType): Boolean = false
    }

    public val batteryInfoProvider: Any? = null
    public val displayInfoProvider: Any? = null
    public val cpuVitalMonitor: Any? = null
    public val memoryVitalMonitor: Any? = null
    public val frameRateVitalMonitor: Any? = null
    public val slowFramesListener: Any? = null
    public val accessibilityReader: Any? = null
    public val insightsCollector: Any? = null
    public val timeseriesCollector: Any? = null

    /** Knows no view identifiers. */
    public val heatmapIdentifierRegistry: HeatmapIdentifierRegistry = object : HeatmapIdentifierRegistry {
        override fun getHeatmapIdentifier(viewId: Long, windowId: String?): HeatmapIdentifier? = null
        override fun setHeatmapIdentifiers(windowId: String, identifiers: LinkedHashMap<Long, HeatmapIdentifier>?) {}
    }

    override fun onInitialize(appContext: Context) {
        this.appContext = appContext
    }

    override fun onStop() {
    }

    /** There is no stored ANR report to read. */
    public fun consumeLastFatalAnr(executorService: ExecutorService) {
    }
}
