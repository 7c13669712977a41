package com.galrotro.eventtickets.view.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.view.toUserNamesList

/**
 * Displays a toast notification in response to a parties overview operation result.
 *
 * This suspend function displays the appropriate toast notification for the provided [news]
 * based on the type of operation result.
 *
 * The function performs the following actions depending on the result type:
 * - [PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed]:
 *   Shows a critical toast indicating the party was cancelled but unable to refresh
 * - [PartiesOverviewHostOperationResultNews.CancelPartySuccess]:
 *   Shows a positive success toast confirming party cancellation
 * - [PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess]:
 *   Shows a positive success toast with the names of removed guests
 *
 * The toast callbacks are handed the analytics tracker together with the toast copy and the news.
 *
 * @param news The parties overview operation result to display
 * @param resources Android resources for accessing localized string resources
 * @param context Context used to format the names of removed guests
 * @param toastState Compose state holding the current toast state
 * @param analytics Analytics tracker for recording toast interaction events
 */
private suspend fun showPartiesOverviewToast (
    news: PartiesOverviewHostOperationResultNews,
    resources: Resources,
    context: Context,
    toastState: State<*>,
    analytics: PartiesToastAnalytics
) = when (news) {
    is PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed -> {
        // The body is a when expression without else, so these three branches must cover every
        // subtype of the news type, and a new subtype will not compile until it is handled here.
        // The copy is resolved once and passed to the toast and to all three callbacks, so
        // analytics receives exactly the text that was shown. The cast throws ClassCastException
        // if toastState holds anything other than a DesignSystemToastState.
        val copy = resources.getString(R.string.sg_parties_cancel_flow_warning_unable_to_refresh)
        (toastState.value as DesignSystemToastState).showToast(
            message = copy,
            onShown = { analytics.trackToastShow(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            style = DesignSystemToastStyle.Critical,
            actionSpec = DesignSystemToastState.ActionSpec.Close(
                { analytics.trackToastClickDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            ),
            onDismissed = { analytics.trackToastDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
        )
    }

    is PartiesOverviewHostOperationResultNews.CancelPartySuccess -> {
        // Ids 3 to 5 continue the numbering, so every callback in this function gets its own
        // classId. Reusing an id from another branch would pair it with the wrong kind of news.
        val copy = resources.getString(R.string.sg_parties_cancel_flow_success)
        (toastState.value as DesignSystemToastState).showToast(
            message = copy,
            onShown = { analytics.trackToastShow(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            style = DesignSystemToastStyle.Positive,
            actionSpec = DesignSystemToastState.ActionSpec.Close(
                { analytics.trackToastClickDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            ),
            onDismissed = { analytics.trackToastDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
        )
    }

    is PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess -> {
        // The removed guest names are first joined into one string using context and then placed
        // into the format string. Analytics gets the formatted copy, not the raw name list.
        val copy = resources.getString(
            R.string.sg_parties_remove_guests_success,
            toUserNamesList(context, news.removedGuestNames),
        )
        (toastState.value as DesignSystemToastState).showToast(
            message = copy,
            onShown = { analytics.trackToastShow(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            style = DesignSystemToastStyle.Positive,
            actionSpec = DesignSystemToastState.ActionSpec.Close(
                { analytics.trackToastClickDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
            ),
            onDismissed = { analytics.trackToastDismiss(PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS, copy, news.partyId) },
        )
    }
}
