// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.domain.scope

import com.datadog.android.internal.telemetry.InternalTelemetryEvent
import com.datadog.android.rum.internal.domain.Time

/** Input events of the RUM monitor. */
public sealed class RumRawEvent {
    public abstract val eventTime: Time

    /** The SDK finished initialising; [isAppInForeground] tells whether the process started fresh in the foreground. */
    public class SdkInit(
        public val isAppInForeground: Boolean,
        override val eventTime: Time = Time(),
    ) : RumRawEvent()

    /** A telemetry event to be written. */
    public class TelemetryEventWrapper(
        public val event: InternalTelemetryEvent,
        override val eventTime: Time = Time(),
    ) : RumRawEvent()
}
