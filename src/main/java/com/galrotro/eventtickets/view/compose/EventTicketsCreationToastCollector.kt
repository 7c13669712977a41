/*
 * Turns a party creation result into a design-system toast on the event-tickets screen and wires
 * up its analytics. collectCreationResult reads the current toast state and resolves the message
 * string. It then passes three EventTicketsCreationToastAction instances as the shown,
 * close-action and dismissed callbacks, all sharing the same message and news so the tracked
 * events refer to the same toast and party.
 */
package com.galrotro.eventtickets.view.compose

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics

internal suspend fun collectCreationResult(
    news: PartiesCreationResultNews,
    resources: Resources,
    toastState: State<DesignSystemToastState>,
    analytics: PartiesToastAnalytics,
) {
    // The selectors passed in each branch must match it, 0–2 only for the refresh-failed case and
    // 3–5 only for success, because the action casts news to the subtype its selector implies.
    when (news) {
        is PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed -> {
            val message = resources.getString(R.string.sg_parties_creation_flow_warning_unable_to_refresh)
            // toastState.value is read at call time, so the toast goes to whatever state the State
            // holds at that moment. The refresh-failed warning uses the Critical style, while
            // success below uses Positive.
            toastState.value.showToast(
                message = message,
                onShown = EventTicketsCreationToastAction(analytics, message, news, 0),
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close(EventTicketsCreationToastAction(analytics, message, news, 1)),
                onDismissed = EventTicketsCreationToastAction(analytics, message, news, 2),
            )
        }
        is PartiesCreationResultNews.PartyCreatedSuccessfully -> {
            val message = resources.getString(R.string.sg_parties_creation_flow_success)
            toastState.value.showToast(
                message = message,
                onShown = EventTicketsCreationToastAction(analytics, message, news, 3),
                style = DesignSystemToastStyle.Positive,
                actionSpec = DesignSystemToastState.ActionSpec.Close(EventTicketsCreationToastAction(analytics, message, news, 4)),
                onDismissed = EventTicketsCreationToastAction(analytics, message, news, 5),
            )
        }
    }
}
