/*
 * Declares the analytics events for a feedback prompt: showing it on a screen, each button
 * interaction, and dismissal.
 */
package com.galrotro.android.playstoreprompt.analytics

interface PlayStoreReviewAnalytics {

    /**
     * The gap since the previous show is passed in milliseconds.
     */
    fun feedbackModelShow(
        screen: Screen,
        timeSinceLastShowMillis: Long,
    )

    fun feedbackModalInteraction(interaction: Interaction)

    fun feedbackModalDismiss(screen: Screen)

    enum class Screen {
        ROOT,
        POSITIVE,
        NEGATIVE
    }

    enum class Interaction {
        THUMBS_UP,
        THUMBS_DOWN,
        LETS_GO,
        EMAIL_US
    }
}
