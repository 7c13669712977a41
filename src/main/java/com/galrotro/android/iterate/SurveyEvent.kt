/*
 * Defines the closed set of survey triggers, each reporting a fixed string key. Because the
 * interface is sealed, a when over it can cover every case without an else branch.
 */
package com.galrotro.android.iterate

import java.util.Date

public sealed interface SurveyEvent {
    public val key: String

    public data class PostPurchase(
        val traits: PostPurchaseEventTraits,
    ) : SurveyEvent {
        override val key: String = "post-purchase"
    }

    /**
     * DebugMenu carries no data, so one shared instance serves every use.
     */
    public data object DebugMenu : SurveyEvent {
        override val key: String = "debug-menu-test-survey"
    }

    public data class EventDay(
        val eventStartTime: Date,
        val eventId: String,
    ) : SurveyEvent {
        override val key: String = "event-day"
    }

    public data class MarketingAttribution(
        val traits: MarketingAttributionEventTraits,
    ) : SurveyEvent {
        override val key: String = "marketing-attribution"
    }
}
