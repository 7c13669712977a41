// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum

public enum class RumActionType { TAP, SCROLL, SWIPE, CLICK, BACK, CUSTOM }
