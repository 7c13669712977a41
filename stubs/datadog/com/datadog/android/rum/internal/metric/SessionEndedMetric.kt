// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.metric

import com.datadog.android.api.InternalLogger
import java.util.concurrent.ConcurrentHashMap

/** Counters gathered over one session. */
public class SessionEndedMetric(public val sessionId: String) {
    /** How many errors of each kind the session had. */
    public val errorKindFrequencies: MutableMap<String, Int> = LinkedHashMap()
}

/** Holds the metric of each open session. */
public class SessionEndedMetricDispatcher(
    public val internalLogger: InternalLogger,
    private val sessionSampleRate: Float,
) {
    public val metricsBySessionId: MutableMap<String, SessionEndedMetric> = ConcurrentHashMap()
}
