// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.internal.sampling

/** The sampling id of a RUM session: the low 64 bits of its UUID. */
public object SessionSamplingIdProvider {
    public fun provideId(sessionId: String): ULong =
        sessionId.replace("-", "").takeLast(16).toULongOrNull(16) ?: 0uL
}
