// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

/** Told when a RUM session starts, and whether it is discarded by sampling. */
public interface RumSessionListener {
    public fun onSessionStarted(sessionId: String, isDiscarded: Boolean)
}
