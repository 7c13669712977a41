/*
 * Sets up the Datadog SDK when the app starts, using settings that were stored earlier. It first
 * registers the settings saver on the process lifecycle and reads the saved settings. It then
 * picks an environment from the build type and may stop early when opt-in is required. Otherwise
 * it initializes the core with logs, and, when RUM is enabled, adds RUM with URL-scrubbing
 * mappers, tracing, optional session replay and replacement global trackers. When settings are
 * enabled, it installs the observability reporter and starts the session context.
 */
package com.galrotro.android.datadog

import android.app.Application
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.datadog.android.Datadog
import com.datadog.android.compose.internal.ComposeActionTrackingStrategy
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.event.EventMapper
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import com.datadog.android.sessionreplay.ImagePrivacy
import com.datadog.android.sessionreplay.SessionReplay
import com.datadog.android.sessionreplay.SessionReplayConfiguration
import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.datadog.android.sessionreplay.TouchPrivacy
import com.datadog.android.sessionreplay.compose.ComposeExtensionSupport
import com.datadog.android.sessionreplay.material.MaterialExtensionSupport
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.galrotro.android.compose.lifecycle.RumActionTargetDefaults
import com.galrotro.android.contract.ObservabilityReporterDefaults
import com.galrotro.android.contract.RumViewTrackerDefaults
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.domain.common.constraint.AppBuildType
import com.galrotro.domain.common.constraint.appBuildType
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic

/**
 * Each call of invoke adds another lifecycle observer and activity callback registration.
 */
public class DatadogAppInitializer(
    private val clientToken: DatadogClientToken,
    private val startupSettingsStore: DatadogStartupSettingsStore,
    private val startupSettingsSaver: DatadogStartupSettingsSaver,
    logic: IsDevelopmentFlagEnabledLogic,
    private val sessionContext: DatadogSessionContext,
    private val crashlyticsSessionListener: DatadogCrashlyticsSessionListener,
    private val buildVersion: BuildVersion,
) : AppInitializable {
    /**
     * Rewrites each resource event's URL through the scrubber and returns the same event, so no
     * event is dropped.
     */
    private val scrubbingResourceEventMapper = EventMapper<ResourceEvent> { event ->
        event.resource.url = DatadogUrlScrubber.scrub(url = event.resource.url)
        event
    }

    /**
     * Finds every URL inside the error message by urlPattern and replaces each match with its
     * scrubbed form, then scrubs the attached resource URL.
     */
    private val scrubbingErrorEventMapper = EventMapper<ErrorEvent> { event ->
        event.error.message = DatadogUrlScrubber.urlPattern.replace(event.error.message) {
            DatadogUrlScrubber.scrub(url = it.value)
        }

        // Error events carry a resource only sometimes, and only those that have one get its URL
        // rewritten.
        val resource = event.error.resource
        if (resource != null) {
            resource.url = DatadogUrlScrubber.scrub(url = resource.url)
        }

        event
    }

    override fun invoke(application: Application) {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // The saver observes process-wide lifecycle events for the whole run of the app.
        lifecycleOwner.lifecycle.addObserver(startupSettingsSaver)

        // Settings may be null, and every later check treats null as both RUM and reporting being
        // off.
        val settings = startupSettingsStore.savedAtStartup

        // BETA builds map to STAG, and every other build type maps to PROD.
        val datadogEnvironment = when (buildVersion.appBuildType) {
            AppBuildType.BETA -> DatadogEnvironment.STAG
            else -> DatadogEnvironment.PROD
        }

        // In an opt-in environment, missing settings or isRumEnabled false returns before any
        // Datadog setup. Environments without opt-in always continue.
        if (datadogEnvironment.requiresOptIn && (settings == null || !settings.isRumEnabled)) {
            return
        } else if (datadogEnvironment.requiresOptIn) {
            // This branch is reached only for opt-in environments with RUM enabled, so only they
            // get verbose SDK logging.
            Datadog.setVerbosity(Log.VERBOSE)
        }

        // Crash reporting is turned off in the core configuration.
        val configuration =
            Configuration
                .Builder(
                    clientToken = clientToken.value,
                    env = datadogEnvironment.value,
                    variant = "",
                ).setCrashReportsEnabled(false)
                .build()

        // Consent is granted up front, so collected data is uploaded without a separate consent
        // step.
        Datadog.initialize(
            context = application,
            configuration = configuration,
            trackingConsent = TrackingConsent.GRANTED,
        )

        // Logs are enabled whenever core initialization runs, regardless of the RUM flag.
        Logs.enable(logsConfiguration = LogsConfiguration.Builder().build())

        // RUM, tracing, session replay and both tracker swaps are gated on isRumEnabled.
        if (settings != null && settings.isRumEnabled) {
            // The long-task threshold and the session sample rate come from the saved settings.
            // Three separate RumScreenPredicate instances fill the predicates of the mixed
            // activity and fragment tracking strategy.
            val rumConfig = RumConfiguration
                .Builder(applicationId = "<DATADOG_RUM_APPLICATION_ID>")
                .trackLongTasks(settings.longTaskThresholdMs)
                .trackFrustrations(true)
                .trackBackgroundEvents(true)
                .setSessionSampleRate(settings.sessionSampleRate)
                .setSessionListener(crashlyticsSessionListener)
                .setResourceEventMapper(scrubbingResourceEventMapper)
                .setErrorEventMapper(scrubbingErrorEventMapper)
                .useViewTrackingStrategy(
                    MixedViewTrackingStrategy(
                        RumScreenPredicate(),
                        RumScreenPredicate(),
                        RumScreenPredicate(),
                    ),
                )
                .setComposeActionTrackingStrategy(ComposeActionTrackingStrategy())
                .build()

            // RUM attaches to the core instance that Datadog.initialize registered above, so it
            // must come after that call.
            Rum.enable(rumConfig)

            Trace.enable(
                TraceConfiguration
                    .Builder()
                    .build(),
            )

            // A rate of zero or less leaves session replay off. For example, 0f skips this block.
            if (settings.sessionReplaySampleRate > 0f) {
                // Masks all inputs and images but shows touches, and adds support for Compose and
                // Material components.
                val sessionReplayConfig = SessionReplayConfiguration
                    .Builder(sampleRate = settings.sessionReplaySampleRate)
                    .setTextAndInputPrivacy(TextAndInputPrivacy.MASK_ALL_INPUTS)
                    .setImagePrivacy(ImagePrivacy.MASK_ALL)
                    .setTouchPrivacy(TouchPrivacy.SHOW)
                    .addExtensionSupport(ComposeExtensionSupport())
                    .addExtensionSupport(MaterialExtensionSupport())
                    .build()

                SessionReplay.enable(
                    configuration = sessionReplayConfig,
                )
            }

            // The same tracker is registered for activity callbacks and handed to the view
            // tracker, so the view tracker sees which screens are resumed.
            val tracker = ResumedRumScreens()
            application.registerActivityLifecycleCallbacks(tracker)

            // Swap in the view tracker that reports to the Datadog RUM monitor
            val oldViewTracker = RumViewTrackerDefaults.rumViewTracker
            // Replaces the app-wide default so that later view tracking goes to the global RUM
            // monitor that Rum.enable set up.
            RumViewTrackerDefaults.rumViewTracker = DatadogRumViewTracker(
                rumMonitor = GlobalRumMonitor.get(),
                resumedScreens = tracker,
            )

            // Once RUM is on, action targets are identified by Android resource IDs.
            RumActionTargetDefaults.targetModifier =
                RumActionTargetDefaults.androidResourceIdTargetModifier
        }

        // The reporter and the session context depend on the separate enabled flag, not on
        // isRumEnabled.
        if (settings != null && settings.enabled) {
            val oldObservabilityReporter = ObservabilityReporterDefaults.observabilityReporter
            ObservabilityReporterDefaults.observabilityReporter = DatadogObservabilityReporter(settings)

            // Starts only after the Datadog reporter has been installed.
            sessionContext.start()
        }
    }
}
