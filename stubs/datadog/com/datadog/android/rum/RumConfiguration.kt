// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

import com.datadog.android.compose.internal.ComposeActionTrackingStrategy
import com.datadog.android.event.EventMapper
import com.datadog.android.rum.internal.RumFeature
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.tracking.ViewTrackingStrategy

/** RUM settings for one application id. */
public class RumConfiguration internal constructor(
    public val applicationId: String,
    public val featureConfiguration: RumFeature.Configuration,
) {
    public class Builder(private val applicationId: String) {
        private var configuration = RumFeature.Configuration()

        /**
         * Stores the threshold exactly as given, even zero or negative. The SDK tracks long tasks
         * only when the threshold is above zero and switches tracking off otherwise.
         */
        public fun trackLongTasks(longTaskThresholdMs: Long): Builder =
            apply { configuration = configuration.copy(longTaskTrackingStrategy = longTaskThresholdMs) }

        public fun trackFrustrations(enabled: Boolean): Builder =
            apply { configuration = configuration.copy(trackFrustrations = enabled) }

        public fun trackBackgroundEvents(enabled: Boolean): Builder =
            apply { configuration = configuration.copy(backgroundEventTracking = enabled) }

        public fun setSessionSampleRate(sampleRate: Float): Builder =
            apply { configuration = configuration.copy(sampleRate = sampleRate) }

        public fun setSessionListener(sessionListener: RumSessionListener): Builder =
            apply { configuration = configuration.copy(sessionListener = sessionListener) }

        public fun setResourceEventMapper(eventMapper: EventMapper<ResourceEvent>): Builder =
            apply { configuration = configuration.copy(resourceEventMapper = eventMapper) }

        public fun setErrorEventMapper(eventMapper: EventMapper<ErrorEvent>): Builder =
            apply { configuration = configuration.copy(errorEventMapper = eventMapper) }

        public fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder =
            apply { configuration = configuration.copy(viewTrackingStrategy = strategy) }

        public fun setComposeActionTrackingStrategy(strategy: ComposeActionTrackingStrategy): Builder =
            apply { configuration = configuration.copy(userActionTracking = strategy) }

        public fun build(): RumConfiguration = RumConfiguration(applicationId, configuration)
    }
}
