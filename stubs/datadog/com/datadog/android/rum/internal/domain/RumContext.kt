// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal.domain

/** Which application, session, view and action RUM is in. */
public data class RumContext(
    val applicationId: String = NULL_UUID,
    val sessionId: String = NULL_UUID,
    val viewId: String? = null,
    val actionId: String? = null,
) {
    public companion object {
        public const val NULL_UUID: String = "00000000-0000-0000-0000-000000000000"
    }
}

/** A moment as wall-clock milliseconds and monotonic nanoseconds. */
public data class Time(
    val timestamp: Long = System.currentTimeMillis(),
    val nanoTime: Long = System.nanoTime(),
)
