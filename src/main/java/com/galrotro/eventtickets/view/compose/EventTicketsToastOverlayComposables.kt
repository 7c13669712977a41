/*
 * Shows toasts for one event's tickets screen from several news sources through a single shared
 * design-system toast state. Parties creation, guest-claim and host-operation news each pass a
 * filter that keeps only news for this eventId while no toast is visible. They then go through a
 * local helper that shows the toast and ties its show, close and dismiss callbacks to party
 * analytics. MLB account-linking news has no filter and shows its own copy with its own analytics.
 * The incentive-program error toast and a bottom-aligned toast host read the same state, so all
 * these toasts share one on-screen slot.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.incentiveprogram.view.IncentiveProgramEnrollErrorToastComposables
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.news.view.LaunchedNewsObserver
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews
import com.galrotro.parties.view.toUserName
import com.galrotro.parties.view.toUserNamesList
import com.galrotro.java.tracker.TsmEnumToastUiOrigin

/**
 * Each NewsObserver parameter feeds exactly one LaunchedNewsObserver below, and
 * incentiveProgramEnrollErrorToastProps may be null and is passed on unchanged.
 */
@Composable
fun EventTicketsToastOverlay(
    eventId: EventId,
    incentiveProgramEnrollErrorToastProps: IncentiveProgramEnrollErrorToastProps?,
    partiesCreationNewsObserver: NewsObserver,
    partiesGuestClaimedNewsObserver: NewsObserver,
    partiesOverviewHostOperationResultNewsObserver: NewsObserver,
    partiesToastAnalytics: PartiesToastAnalytics,
    mlbAccountLinkingNewsObserver: NewsObserver,
    mLBAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics,
) {
    // Context feeds toUserName and toUserNamesList, while resources formats the string templates;
    // both are read from composition locals on each recomposition.
    val context = LocalContext.current
    val resources = LocalResources.current

    // Remembered holder whose .value is read at show time, so every observer and the host below
    // act on the same toast state.
    val toastState = rememberDesignSystemToastState()

    // Incentive Program enroll error toast
    IncentiveProgramEnrollErrorToastComposables.IncentiveProgramEnrollErrorToast(
        props = incentiveProgramEnrollErrorToastProps,
        toastState = toastState.value,
    )

    // Every party toast tracks its show, close click and dismiss with the text it shows.
    val origin = PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS
    // Local suspend helper, called only from the observer blocks below, that fixes the origin to
    // EVENT_TICKETS. For PartyCreatedSuccessfully with partyId 42, all three analytics calls get
    // EVENT_TICKETS, "Party created and event tickets refreshed" and 42; a null partyId is
    // forwarded as is.
    suspend fun showPartiesToast(text: String, style: DesignSystemToastStyle, partyId: Long?) {
        toastState.value.showToast(
            message = text,
            onShown = { partiesToastAnalytics.trackToastShow(origin, text, partyId) },
            style = style,
            actionSpec = DesignSystemToastState.ActionSpec.Close(
                onActionClick = { partiesToastAnalytics.trackToastClickDismiss(origin, text, partyId) },
            ),
            onDismissed = { partiesToastAnalytics.trackToastDismiss(origin, text, partyId) },
        )
    }

    // Parties
    LaunchedNewsObserver<PartiesCreationResultNews>(
        partiesCreationNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                eventId == news.eventId && !toastState.value.isVisible
            }
        },
    ) { news ->
        when (news) {
            is PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed -> showPartiesToast(
                text = "Failed to refresh event tickets, please refresh manually",
                style = DesignSystemToastStyle.Critical,
                partyId = news.partyId,
            )

            is PartiesCreationResultNews.PartyCreatedSuccessfully -> showPartiesToast(
                text = "Party created and event tickets refreshed",
                style = DesignSystemToastStyle.Positive,
                partyId = news.partyId,
            )
        }
    }

    // The filter rejects every guest-claimed subtype other than PartyClaimedTicketsSuccessfully,
    // as well as news for another event or news arriving while a toast is visible, since isVisible
    // is read each time the filter runs, not when the lambda was remembered.
    LaunchedNewsObserver<PartiesGuestClaimedNews>(
        partiesGuestClaimedNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                news is PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully &&
                    eventId == news.eventId && !toastState.value.isVisible
            }
        },
    ) {
        // One branch is enough because the filter above lets no other subtype through; used as a
        // statement, this when need not be exhaustive.
        when (it) {
            is PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully -> {
                // The news names the host, not the claimed tickets, so the toast names the host.
                val claimedToastText = resources.getString(
                    R.string.sg_parties_guest_claimed_success,
                    toUserName(it.host, context),
                )
                // The partyId comes from the news, so all three analytics events for this toast
                // carry the claimed party's id.
                showPartiesToast(claimedToastText, DesignSystemToastStyle.Positive, it.partyId)
            }
        }
    }

    // As with the two filters above, remember is keyed on eventId and toastState, so a new eventId
    // rebuilds the lambda instead of leaving the old event captured.
    LaunchedNewsObserver<PartiesOverviewHostOperationResultNews>(
        partiesOverviewHostOperationResultNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                news.eventId == eventId && !toastState.value.isVisible
            }
        },
    ) {
        // Every host operation result shows a toast, and its analytics carry the shown text and
        // the party id.
        when (it) {
            is PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed -> showPartiesToast(
                resources.getString(R.string.sg_parties_cancel_flow_warning_unable_to_refresh),
                DesignSystemToastStyle.Critical,
                it.partyId,
            )

            is PartiesOverviewHostOperationResultNews.CancelPartySuccess -> showPartiesToast(
                resources.getString(R.string.sg_parties_cancel_flow_success),
                DesignSystemToastStyle.Positive,
                it.partyId,
            )

            is PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess -> showPartiesToast(
                resources.getString(R.string.sg_parties_remove_guests_success, toUserNamesList(context, it.removedGuestNames)),
                DesignSystemToastStyle.Positive,
                it.partyId,
            )
        }
    }

    // MLB Account Linking
    LaunchedNewsObserver<MlbAccountLinkingNews>(mlbAccountLinkingNewsObserver) { news ->
        val (text, style) = when (news) {
            is MlbAccountLinkingNews.MlbAccountLinkingSuccess -> news.toastCopy to DesignSystemToastStyle.Positive
            is MlbAccountLinkingNews.MlbAccountLinkingFailure -> news.toastCopy to DesignSystemToastStyle.Critical
        }
        // No filter guards this observer, so MLB news reaches showToast whatever its event and
        // whether or not a toast is visible. Its close action has an empty click handler, so only
        // show and dismiss are tracked, and they use TsmEnumToastUiOrigin rather than the parties
        // origin.
        toastState.value.showToast(
            message = text,
            onShown = { mLBAccountLinkingToastAnalytics.trackToastShown(text, TsmEnumToastUiOrigin.EVENT_TICKETS) },
            style = style,
            actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = {}),
            onDismissed = { mLBAccountLinkingToastAnalytics.trackToastDismissed(text, TsmEnumToastUiOrigin.EVENT_TICKETS) },
        )
    }

    // The host fills the screen, is inset above the navigation bar and by the layout margins, and
    // pins the toast to the bottom center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .paddingLayoutMargins(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The host renders whichever toast was last shown through the shared state; the observers
        // above only call showToast on it.
        DesignSystemToast(state = toastState.value)
    }
}
