package com.galrotro.android.iterate.logic

import androidx.fragment.app.FragmentManager

import com.galrotro.android.iterate.IterateSurveys
import com.galrotro.android.iterate.SurveyEvent

import java.util.Date

/**
 * Decides whether a [SurveyEvent] should be forwarded to the Iterate SDK and, if so,
 * forwards it.
 *
 * Rules:
 * - PostPurchase, MarketingAttribution, and DebugMenu events are always sent.
 * - EventDay events are only sent if the current time falls between 12 hours before
 *   and 1 hour before the event start time.
 */
internal class SendSurveyEventLogic(
    private val iterateSurveys: IterateSurveys,
) {
    operator fun invoke(
        manager: FragmentManager,
        event: SurveyEvent,
    ) {
        // This when is used as an expression, so a new SurveyEvent subtype will not compile until
        // it is handled here.
        val shouldSend = when (event) {
            SurveyEvent.DebugMenu,
            is SurveyEvent.PostPurchase,
            is SurveyEvent.MarketingAttribution,
                -> true

            is SurveyEvent.EventDay -> {
                val now = Date()
                // 12*60*60 is an Int, and multiplying by 1000L makes the result a Long.
                val twelveHoursBefore = Date(event.eventStartTime.time - 12 * 60 * 60 * 1000L)
                val oneHourBefore = Date(event.eventStartTime.time - 1 * 60 * 60 * 1000L)

                // Both bounds are exclusive. For a 20:00 start, the event is sent only strictly
                // between 08:00 and 19:00.
                now.after(twelveHoursBefore) && now.before(oneHourBefore)
            }
        }

        if (shouldSend) {
            iterateSurveys.sendEvent(manager, event)
        }
    }
}
