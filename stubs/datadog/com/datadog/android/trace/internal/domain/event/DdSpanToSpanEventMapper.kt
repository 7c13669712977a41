// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace.internal.domain.event

/** Span conversion settings. */
public class DdSpanToSpanEventMapper(public val clientSideStatsEnabled: Boolean)
