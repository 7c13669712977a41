package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics

/**
 * Displays a toast notification in response to an MLB account linking operation result.
 *
 * This suspend function displays the appropriate toast notification for the provided [news]
 * based on whether the MLB account linking operation was successful or failed.
 * The toast configuration includes:
 * - A positive style for successful linking operations
 * - A critical style for failed operations
 * - Analytics tracking for both toast display and dismissal events
 *
 * @param news The MLB account linking operation result
 * @param toastState The composable state of the toast UI component
 * @param analytics The analytics tracker for recording toast interaction events
 */
private suspend fun showMlbAccountLinkingToast(
    news: MlbAccountLinkingNews,
    toastState: State<*>,
    analytics: MlbAccountLinkingToastAnalytics,
) {
    // Success news must be paired with lambda ids 0 and 1, and failure news with ids 2 and 3,
    // because MlbAccountLinkingToastLambda casts news according to the id. A swapped pairing
    // throws ClassCastException when the callback runs. The close action uses
    // EventTicketsFragmentActionLambda, not the analytics lambda.
    when (news) {
        is MlbAccountLinkingNews.MlbAccountLinkingSuccess -> {
            (toastState.value as DesignSystemToastState).showToast(
                message = news.toastCopy,
                onShown = MlbAccountLinkingToastLambda(analytics, news, classId = 0),
                style = DesignSystemToastStyle.Positive,
                actionSpec = DesignSystemToastState.ActionSpec.Close {},
                onDismissed = MlbAccountLinkingToastLambda(analytics, news, classId = 1),
            )
        }
        is MlbAccountLinkingNews.MlbAccountLinkingFailure -> {
            (toastState.value as DesignSystemToastState).showToast(
                message = news.toastCopy,
                onShown = MlbAccountLinkingToastLambda(analytics, news, classId = 2),
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close {},
                onDismissed = MlbAccountLinkingToastLambda(analytics, news, classId = 3),
            )
        }
    }
}
