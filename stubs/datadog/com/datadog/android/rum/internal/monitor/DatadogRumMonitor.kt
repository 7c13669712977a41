// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.monitor

import android.os.Handler
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.core.sampling.Sampler
import com.datadog.android.internal.heatmaps.HeatmapIdentifierRegistry
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.RumSessionListener
import com.datadog.android.rum.internal.domain.Time
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.metric.SessionEndedMetricDispatcher
import com.datadog.android.rum.metric.networksettled.InitialResourceIdentifier
import com.datadog.android.telemetry.internal.TelemetryEventHandler
import java.util.concurrent.ExecutorService

/**
 * The RUM monitor registered by Rum.enable. It keeps the open views and the session attributes in
 * memory and records no events.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
public class DatadogRumMonitor(
    public val applicationId: String,
    private val sdkCore: InternalSdkCore,
    private val packageName: String,
    private val sampler: Sampler<String>,
    private val backgroundTrackingEnabled: Boolean,
    private val trackFrustrations: Boolean,
    private val writer: DataWriter<Any>,
    private val handler: Handler,
    private val telemetryEventHandler: TelemetryEventHandler,
    private val sessionEndedMetricDispatcher: SessionEndedMetricDispatcher,
    private val firstPartyHostResolver: Any?,
    private val cpuVitalMonitor: Any?,
    private val memoryVitalMonitor: Any?,
    private val frameRateVitalMonitor: Any?,
    private val sessionListener: RumSessionListener?,
    private val executorService: ExecutorService,
    private val initialResourceIdentifier: InitialResourceIdentifier,
    private val lastInteractionIdentifier: Any?,
    private val slowFramesListener: Any?,
    private val accessibilityReader: Any?,
    private val batteryInfoProvider: Any?,
    private val displayInfoProvider: Any?,
    private val startupManagerFactory: () -> Any,
    private val insightsCollector: Any?,
    private val viewEventMapper: Any?,
    private val viewEventWriteConfig: Any?,
    private val heatmapIdentifierRegistry: HeatmapIdentifierRegistry,
    private val timeseriesCollector: Any?,
) : RumMonitor {

    private val openViews = LinkedHashMap<Any, String>()
    private val attributes = LinkedHashMap<String, Any?>()

    public fun now(): Time = Time()

    /** Accepts the event; no RUM events are produced from it. */
    public fun handleEvent(event: RumRawEvent) {
    }

    /**
     * Keeps only the key and name: the attributes argument is ignored and no view event is
     * written, unlike the SDK's monitor, which records a RUM view.
     */
    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
        synchronized(this) { openViews[key] = name }
    }

    override fun stopView(key: Any, attributes: Map<String, Any?>) {
        synchronized(this) { openViews.remove(key) }
    }

    /**
     * Does nothing here, while the SDK's monitor records an action with its attributes.
     */
    override fun addAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {
    }

    override fun addAttribute(key: String, value: Any?) {
        synchronized(this) { attributes[key] = value }
    }

    override fun addFeatureFlagEvaluation(name: String, value: Any) {
    }

    /** Ends the session: its open views are closed; attributes are kept for the next session. */
    override fun stopSession() {
        synchronized(this) { openViews.clear() }
    }
}
