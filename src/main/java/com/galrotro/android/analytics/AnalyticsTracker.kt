package com.galrotro.android.analytics

import android.app.Activity

/**
 * Contains the actual tracking implementation.
 */
public interface AnalyticsTracker {

    /**
     * Logging is off unless logLevel is set to VERBOSE.
     */
    public class Options {
        public var logLevel: LogLevel = LogLevel.NONE

        public enum class LogLevel {
            VERBOSE,
            NONE
        }
    }

    /**
     * Sets user id of the analytics.
     */
    public fun setUserId(userId: Int?)

    /**
     * Tracks analytic event itself
     */
    public fun track(event: AnalyticsEvent)

    /**
     * Callers pair this with reportActivityStop for the same activity.
     */
    public fun reportActivityStart(activity: Activity)

    public fun reportActivityStop(activity: Activity)

    public fun setAnalyticsSessionId(sessionId: String)

    public fun setCampaignUrl(url: String?)
}
