/*
 * Turns a RUM configuration into a running RUM feature and monitor for one SDK core. The single
 * enable path first returns early, after logging, when the core is not an InternalSdkCore, when
 * the application id is blank, or when the core already has a "rum" feature. Otherwise it
 * registers the feature and then restores or clears the anonymous identifier through the feature's
 * data store. It then builds the monitor with its samplers, telemetry and startup collaborators on
 * a dedicated executor, and records it in GlobalRumMonitor.registeredMonitors under a lock. It
 * ends by sending an SDK init event to that monitor.
 */
package com.datadog.android.rum

import android.app.ActivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.datadog.android.Datadog
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.core.internal.SdkFeature
import com.datadog.android.core.sampling.DeterministicSampler
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.internal.sampling.SessionSamplingIdProvider
import com.datadog.android.rum.internal.AnonymousIdentifierDeserializer
import com.datadog.android.rum.internal.AnonymousIdentifierReadCallback
import com.datadog.android.rum.internal.RumAnonymousIdentifierManager
import com.datadog.android.rum.internal.RumFeature
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.domain.scope.RumVitalAppLaunchEventHelper
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.internal.startup.RumAppStartupTelemetryReporterImpl
import com.datadog.android.rum.internal.metric.SessionEndedMetricDispatcher
import com.datadog.android.rum.internal.startup.RumSessionScopeStartupManagerImpl
import com.datadog.android.telemetry.internal.TelemetryEventHandler

/**
 * Entry point for enabling the RUM feature.
 */
object Rum {
    private const val ERROR_SDK_INSTANCE = "SDK instance provided doesn't implement InternalSdkCore."
    private const val ERROR_EMPTY_APPLICATION_ID = "You're trying to create a RumMonitor instance, " +
        "but the RUM application id was empty. No RUM data will be sent."
    private const val ERROR_ALREADY_ENABLED =
        "RUM Feature is already enabled in this SDK core, ignoring the call to enable it."
    private const val ERROR_ALREADY_REGISTERED = "A RumMonitor has already been registered for this SDK instance"

    /**
     * Enables the RUM feature on the given SDK core and registers a RUM monitor for it.
     *
     * @param configuration the RUM configuration, including the RUM application id.
     * @param sdkCore the SDK core to register the RUM feature with.
     */
    @JvmStatic
    fun enable(configuration: RumConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        val datadogSdkCore = sdkCore
        if (datadogSdkCore !is InternalSdkCore) {
            // The core is not internal here, but if it still implements FeatureSdkCore its own
            // logger receives the error; otherwise the unbound logger is used.
            val internalLogger = (datadogSdkCore as? FeatureSdkCore)?.internalLogger ?: InternalLogger.UNBOUND
            internalLogger.log(
                target = InternalLogger.Target.USER,
                level = InternalLogger.Level.ERROR,
                messageBuilder = { ERROR_SDK_INSTANCE }
            )
            return
        }

        // isBlank rejects whitespace-only ids as well as empty ones, so an id of "  " stops
        // enabling before anything is registered.
        if (configuration.applicationId.isBlank()) {
            datadogSdkCore.internalLogger.log(
                target = InternalLogger.Target.USER,
                level = InternalLogger.Level.ERROR,
                messageBuilder = { ERROR_EMPTY_APPLICATION_ID }
            )
            return
        }

        // A second enable call on the same core only logs a warning, leaving the feature and
        // monitor from the first call in place.
        if (datadogSdkCore.getFeature("rum") != null) {
            datadogSdkCore.internalLogger.log(
                target = InternalLogger.Target.USER,
                level = InternalLogger.Level.WARN,
                messageBuilder = { ERROR_ALREADY_ENABLED }
            )
            return
        }

        @Suppress("UnsafeThirdPartyFunctionCall")
        val rumRemoteConfiguration = datadogSdkCore.remoteConfiguration

        // The monitor built below reads its sample rates, providers and vital monitors from this
        // feature object rather than from the configuration directly.
        val rumFeature = RumFeature(
            datadogSdkCore as FeatureSdkCore,
            configuration.applicationId,
            configuration.featureConfiguration
        )

        // Registration has to come before the data store lookup below, because the store is
        // fetched through getFeature using this feature's name.
        datadogSdkCore.registerFeature(rumFeature)

        // restore or clear the anonymous user identifier
        val rumFeatureDataStore = (datadogSdkCore.getFeature(rumFeature.name) as SdkFeature?)
            ?.dataStore
        // If the registered feature exposes no data store, the anonymous identifier is neither
        // restored nor cleared.
        if (rumFeatureDataStore != null) {
            val anonymousIdentifierManager = RumAnonymousIdentifierManager()
            if (configuration.featureConfiguration.trackAnonymousUser) {
                // The value stored under anonymous_id_key is deserialized and passed, together
                // with the store and the core, to the manager's onRead callback.
                rumFeatureDataStore.value(
                    "anonymous_id_key",
                    AnonymousIdentifierReadCallback {
                        anonymousIdentifierManager.onRead(
                            dataStore = rumFeatureDataStore,
                            sdkCore = datadogSdkCore,
                            identifier = it
                        )
                    },
                    AnonymousIdentifierDeserializer()
                )
            } else {
                // With tracking off, any stored identifier is removed and the core's anonymous id
                // is set to null, so an identity from an earlier tracked run does not carry over.
                rumFeatureDataStore.removeValue("anonymous_id_key", null)
                datadogSdkCore.setAnonymousId(null)
            }
        }

        // This one single-thread executor is given to the monitor and also to the ANR consumption
        // below, so their submitted tasks run one at a time in submission order.
        val executorService = datadogSdkCore.createSingleThreadExecutorService("rum-pipeline")
        val monitor = run {
            // The same dispatcher instance is handed to both the telemetry handler and the
            // monitor, and it is built with the configured RUM sample rate.
            val metricDispatcher = SessionEndedMetricDispatcher(
                datadogSdkCore.internalLogger,
                rumFeature.configuration.sampleRate
            )
            val helper = RumVitalAppLaunchEventHelper(
                rumFeature.batteryInfoProvider,
                rumFeature.displayInfoProvider,
                rumFeature.sampleRate,
                datadogSdkCore.internalLogger
            )
            // The startup reporter compares the core's app start time with the content provider's
            // creation time and the process importance it recorded.
            val manager = RumAppStartupTelemetryReporterImpl(
                datadogSdkCore.internalLogger,
                datadogSdkCore.appStartTimeNs,
                DdRumContentProvider.createTimeNs,
                DdRumContentProvider.processImportance
            )
            // Two separate rate-based samplers are used: one at the telemetry rate and one at the
            // telemetry-configuration rate.
            val metricTelemetryHandler = TelemetryEventHandler(
                datadogSdkCore,
                RateBasedSampler(rumFeature.telemetrySampleRate),
                RateBasedSampler(rumFeature.telemetryConfigurationSampleRate),
                metricDispatcher
            )
            DatadogRumMonitor(
                rumFeature.applicationId,
                datadogSdkCore,
                rumFeature.appContext.packageName,
                DeterministicSampler(SessionSamplingIdProvider::provideId, rumFeature.sampleRate),
                rumFeature.backgroundEventTracking,
                rumFeature.trackFrustrations,
                rumFeature.dataWriter,
                Handler(Looper.getMainLooper()),
                metricTelemetryHandler,
                metricDispatcher,
                datadogSdkCore.firstPartyHostResolver,
                rumFeature.cpuVitalMonitor,
                rumFeature.memoryVitalMonitor,
                rumFeature.frameRateVitalMonitor,
                rumFeature.sessionListener,
                executorService,
                rumFeature.initialResourceIdentifier,
                rumFeature.lastInteractionIdentifier,
                rumFeature.slowFramesListener,
                rumFeature.accessibilityReader,
                rumFeature.batteryInfoProvider,
                rumFeature.displayInfoProvider,
                {
                    // Because this is passed as a factory lambda, each invocation builds a new
                    // startup manager, while the helper and reporter instances are shared by all
                    // of them.
                    RumSessionScopeStartupManagerImpl(
                        helper,
                        datadogSdkCore,
                        manager
                    )
                },
                rumFeature.insightsCollector,
                rumFeature.configuration.viewEventMapper,
                rumFeature.configuration.viewEventWriteConfig,
                rumFeature.heatmapIdentifierRegistry,
                rumFeature.timeseriesCollector
            )
        }

        // The last fatal ANR is consumed only on API level 30 (R) and above; on lower levels this
        // step is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rumFeature.consumeLastFatalAnr(executorService)
        }

        // Locking the shared map keeps concurrent enable calls from both registering a monitor for
        // the same core; when one is already present, the monitor built above is not stored.
        synchronized(GlobalRumMonitor.registeredMonitors) {
            if (GlobalRumMonitor.registeredMonitors.containsKey(datadogSdkCore)) {
                datadogSdkCore.internalLogger.log(
                    target = InternalLogger.Target.USER,
                    level = InternalLogger.Level.WARN,
                    messageBuilder = { ERROR_ALREADY_REGISTERED }
                )
            } else {
                GlobalRumMonitor.registeredMonitors[datadogSdkCore] = monitor
            }
        }

        // The process counts as freshly started only when the content provider recorded foreground
        // importance; any other recorded importance gives false.
        val isProcessFreshlyStarted = DdRumContentProvider.processImportance ==
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        // The init event carries the monitor's current time, taken at this call, as its timestamp.
        monitor.handleEvent(RumRawEvent.SdkInit(isProcessFreshlyStarted, monitor.now()))
    }
}
