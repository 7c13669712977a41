// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.compose.internal

/** Tracks taps on Compose elements as RUM actions; this stand-in tracks none. */
public class ComposeActionTrackingStrategy
