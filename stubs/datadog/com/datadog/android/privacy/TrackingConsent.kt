// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.privacy

public enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
