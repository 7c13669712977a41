/*
 * Shows a positive design-system toast when a guest has claimed party tickets, naming the host in
 * the message. collectGuestClaimedResult builds the host's display name through toUserName with
 * the given Context and formats it into the string resource. It then hands three
 * EventTicketsGuestClaimedToastAction instances with selectors 0, 1 and 2 as the shown, close and
 * dismissed callbacks.
 */
package com.galrotro.eventtickets.view.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews
import com.galrotro.parties.view.toUserName

internal suspend fun collectGuestClaimedResult(
    news: PartiesGuestClaimedNews,
    resources: Resources,
    context: Context,
    toastState: State<DesignSystemToastState>,
    analytics: PartiesToastAnalytics,
) {
    when (news) {
        is PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully -> {
            val hostName = toUserName(news.host, context)
            // The formatted message, host name included, is the same text that the analytics calls
            // record for this toast.
            val message = resources.getString(R.string.sg_parties_guest_claimed_success, hostName)
            toastState.value.showToast(
                message = message,
                onShown = EventTicketsGuestClaimedToastAction(analytics, message, news, 0),
                style = DesignSystemToastStyle.Positive,
                actionSpec = DesignSystemToastState.ActionSpec.Close(EventTicketsGuestClaimedToastAction(analytics, message, news, 1)),
                onDismissed = EventTicketsGuestClaimedToastAction(analytics, message, news, 2),
            )
        }
    }
}
