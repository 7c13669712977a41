// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.metric.networksettled

/** Decides which resources count toward a view's initial network activity. */
public interface InitialResourceIdentifier

/** Counts resources started within [timeThresholdInMilliseconds] of the view start. */
public class TimeBasedInitialResourceIdentifier(
    public val timeThresholdInMilliseconds: Long = 100L,
) : InitialResourceIdentifier
