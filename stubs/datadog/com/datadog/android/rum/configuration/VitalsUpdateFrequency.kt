// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.configuration

/** How often mobile vitals are sampled. */
public enum class VitalsUpdateFrequency(public val periodInMs: Long) {
    AVERAGE(500L),
}
