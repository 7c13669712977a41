/*
 * Turns the review prompt's screen and button enums into feedback event payloads and sends each
 * one through the injected ActionTracker. Showing and dismissing a screen both describe it by the
 * set of choices it offers. A button press is sent as the single choice that was picked.
 */
package com.galrotro.android.playstoreprompt.analytics

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserFeedbackFeedbackChoice
import com.galrotro.java.tracker.TsmEnumUserFeedbackFeedbackChoices
import com.galrotro.java.tracker.TsmUserFeedbackDismiss
import com.galrotro.java.tracker.TsmUserFeedbackNext
import com.galrotro.java.tracker.TsmUserFeedbackShow

internal class PlayStoreReviewAnalyticsImpl(
    public val tracker: ActionTracker,
) : PlayStoreReviewAnalytics {
    override fun feedbackModelShow(
        screen: PlayStoreReviewAnalytics.Screen,
        timestamp: Long,
    ) {
        // Each screen maps to the options it shows. For example, NEGATIVE offers email or dismiss,
        // so a show event for it carries EMAIL_DISMISS.
        val choices = when (screen) {
            PlayStoreReviewAnalytics.Screen.ROOT -> TsmEnumUserFeedbackFeedbackChoices.POSITIVE_NEGATIVE_DISMISS
            PlayStoreReviewAnalytics.Screen.POSITIVE -> TsmEnumUserFeedbackFeedbackChoices.RATE_DISMISS
            PlayStoreReviewAnalytics.Screen.NEGATIVE -> TsmEnumUserFeedbackFeedbackChoices.EMAIL_DISMISS
        }
        // The timestamp goes to the event exactly as the caller passed it.
        tracker.track(
            TsmUserFeedbackShow(
                choices,
                timestamp,
            )
        )
    }

    override fun feedbackModalInteraction(interaction: PlayStoreReviewAnalytics.Interaction) {
        tracker.track(
            TsmUserFeedbackNext(
                when (interaction) {
                    PlayStoreReviewAnalytics.Interaction.THUMBS_UP -> TsmEnumUserFeedbackFeedbackChoice.POSITIVE
                    PlayStoreReviewAnalytics.Interaction.THUMBS_DOWN -> TsmEnumUserFeedbackFeedbackChoice.NEGATIVE
                    PlayStoreReviewAnalytics.Interaction.LETS_GO -> TsmEnumUserFeedbackFeedbackChoice.RATE
                    PlayStoreReviewAnalytics.Interaction.EMAIL_US -> TsmEnumUserFeedbackFeedbackChoice.EMAIL
                },
            )
        )
    }

    override fun feedbackModalDismiss(screen: PlayStoreReviewAnalytics.Screen) {
        // This mapping repeats the one in feedbackModelShow. If you change one, change the other
        // too, or show and dismiss events for the same screen will name different choice sets.
        val choices = when (screen) {
            PlayStoreReviewAnalytics.Screen.ROOT -> TsmEnumUserFeedbackFeedbackChoices.POSITIVE_NEGATIVE_DISMISS
            PlayStoreReviewAnalytics.Screen.POSITIVE -> TsmEnumUserFeedbackFeedbackChoices.RATE_DISMISS
            PlayStoreReviewAnalytics.Screen.NEGATIVE -> TsmEnumUserFeedbackFeedbackChoices.EMAIL_DISMISS
        }
        tracker.track(
            TsmUserFeedbackDismiss(
                choices,
            )
        )
    }
}
