/*
 * Defines the contract for deciding when to show the Play Store review prompt. Callers report
 * criteria changes, qualifying user actions and arrival on a valid screen, and show emits once the
 * dialog is due. Criteria and EligibleActions each reduce a snapshot of stored state to a passes
 * flag, using the thresholds held in the companion object.
 */
package com.galrotro.android.playstoreprompt

import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalytics
import io.reactivex.Maybe

interface PlayStoreReviewController {
    fun onCriteriaChange(change: CriteriaChange)
    fun setOnValidScreen()
    fun newEligibleAction(action: EligibleAction)
    /** Emits true once the review dialog is due on a valid screen (see PlayStoreReviewDialogFragment). */
    fun show(): Maybe<Boolean>

    /**
     * Events that alter the stored criteria, such as a new session, a crash or the dialog being
     * shown on a given screen, kept apart from the actions that count toward eligibility.
     */
    sealed class CriteriaChange {
        object NewSession : CriteriaChange()
        object DontAskAgain : CriteriaChange()
        object OpenedPlayStore : CriteriaChange()
        data class DialogShown(val screen: PlayStoreReviewAnalytics.Screen) : CriteriaChange()
        object Crash : CriteriaChange()
    }

    enum class EligibleAction {
        PERFORMER_TRACKED,
        SPOTIFY_CONNECTED,
        BROWSE_FILTER_SELECTED,
        WIDGET_TOUCH,
        FRIEND_REFERRED,
        POST_PURCHASE,
        ELIGIBLE_PAGE_VIEWED
    }

    data class Criteria(
        val dontAskAgain: Boolean,
        val daysSincePromptShown: Int,
        val daysSinceLastCrash: Int,
        val sessionCount: Int,
        val userSignedIn: Boolean,
        val hasOpenedPlayStore: Boolean
    ) {
        /**
         * Every condition must hold. A day count of -1 skips its check; otherwise 30 or more days
         * are needed, so 29 fails and 30 passes. For sessions, a count of 3 passes and 2 fails.
         */
        val passes: Boolean
            get() = !dontAskAgain &&
                (daysSincePromptShown == -1 || daysSincePromptShown >= MIN_DAYS_SINCE_PROMPT_SHOWN) &&
                (daysSinceLastCrash == -1 || daysSinceLastCrash >= MIN_DAYS_SINCE_LAST_CRASH) &&
                sessionCount >= MIN_SESSION_COUNT &&
                userSignedIn &&
                !hasOpenedPlayStore
    }

    data class EligibleActions(
        val performersTracked: Int,
        val spotifyConnected: Boolean,
        val browseFilterSelected: Boolean,
        val widgetInteractions: Int,
        val friendReferred: Boolean,
        val madePurchase: Boolean,
        val eligiblePageViews: Int
    ) {
        /**
         * Any one action is enough. A count passes once it goes past the cap the controller stores,
         * which the live count reaches only on the action after the cap.
         */
        val passes: Boolean
            get() = performersTracked >= MIN_PERFORMERS_TRACKED ||
                spotifyConnected ||
                browseFilterSelected ||
                widgetInteractions >= MIN_WIDGET_INTERACTIONS ||
                friendReferred ||
                madePurchase ||
                eligiblePageViews >= MIN_ELIGIBLE_PAGE_VIEWS
    }

    /**
     * These thresholds are private, so only the passes properties inside this interface read them.
     */
    companion object {
        private const val MIN_DAYS_SINCE_PROMPT_SHOWN: Int = 30
        private const val MIN_DAYS_SINCE_LAST_CRASH: Int = 30
        private const val MIN_SESSION_COUNT: Int = 3
        private const val MIN_PERFORMERS_TRACKED: Int = 4
        private const val MIN_WIDGET_INTERACTIONS: Int = 3
        private const val MIN_ELIGIBLE_PAGE_VIEWS: Int = 4
    }
}
