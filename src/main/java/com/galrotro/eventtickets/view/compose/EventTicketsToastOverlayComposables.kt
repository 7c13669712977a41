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
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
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
import com.galrotro.parties.presentation.PartiesHostOperationResultReason
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews

@Composable
fun EventTicketsToastOverlay(
    eventId: EventId,
    incentiveProgramEnrollErrorToastProps: IncentiveProgramEnrollErrorToastProps,
    partiesCreationNewsObserver: NewsObserver<PartiesCreationResultNews>,
    partiesGuestClaimedNewsObserver: NewsObserver<PartiesGuestClaimedNews>,
    partiesOverviewHostOperationResultNewsObserver: NewsObserver<PartiesOverviewHostOperationResultNews>,
    partiesToastAnalytics: PartiesToastAnalytics,
    mlbAccountLinkingNewsObserver: NewsObserver<MlbAccountLinkingNews>,
    mLBAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics,
) {
    val context = LocalContext.current
    val resources = LocalResources.current

    // One toast state is shared by every source below, so at most one toast is on screen, and the
    // party filters check its visibility before letting a toast through.
    val toastState = rememberDesignSystemToastState()

    // Incentive Program enroll error toast
    IncentiveProgramEnrollErrorToastComposables.IncentiveProgramEnrollErrorToast(
        props = incentiveProgramEnrollErrorToastProps,
        state = toastState.value,
    )

    // Parties
    LaunchedNewsObserver(
        partiesCreationNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                eventId == news.eventId && !toastState.value.isVisible
            }
        },
    ) { news ->
        when (news) {
            is PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed -> toastState.value.show(
                text = "Failed to refresh event tickets, please refresh manually",
                onShow = {
                    partiesToastAnalytics.trackToastShow(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
                onClickDismiss = {
                    partiesToastAnalytics.trackToastClickDismiss(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
                onDismiss = {
                    partiesToastAnalytics.trackToastDismiss(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
            )

            is PartiesCreationResultNews.PartyCreatedSuccessfully -> toastState.value.show(
                text = "Party created and event tickets refreshed",
                onShow = {
                    partiesToastAnalytics.trackToastShow(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
                onClickDismiss = {
                    partiesToastAnalytics.trackToastClickDismiss(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
                onDismiss = {
                    partiesToastAnalytics.trackToastDismiss(
                        PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                        news.eventId,
                        news.partyId,
                    )
                },
            )
        }
    }

    // Same event and visibility filter as the party creation observer above.
    LaunchedNewsObserver(
        partiesGuestClaimedNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                eventId == news.eventId && !toastState.value.isVisible
            }
        },
    ) {
        // Total across all claimed tickets. For example, quantities 2 and 3 give 5. An empty list
        // gives 0, which still picks a plural form.
        val numberOfTicketsClaimed = it.partyTickets
            .sumOf { partyTicket -> partyTicket.quantity }

        when (it) {
            is PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully -> {
                // The count is passed twice: first to choose the plural form for the locale, then
                // as the format argument inside the text.
                val ticketQuantityToastText = resources.getQuantityString(
                    R.plurals.parties_claim_tickets_success_toast,
                    numberOfTicketsClaimed,
                    numberOfTicketsClaimed,
                )

                // Only this toast has an action, which opens order details for the claimed order
                // and carries the event and party for analytics.
                toastState.value.show(
                    text = ticketQuantityToastText,
                    actionText = context.getString(R.string.see_details),
                    action = EventTicketsRedirectToOrderDetailsAction(
                        context = context,
                        orderNumber = it.orderNumber,
                        analytics = partiesToastAnalytics,
                        eventId = it.eventId,
                        partyId = it.partyId,
                    ),
                    onShow = {
                        partiesToastAnalytics.trackToastShow(
                            PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                            it.eventId,
                            it.partyId,
                        )
                    },
                    onDismiss = {
                        partiesToastAnalytics.trackToastDismiss(
                            PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                            it.eventId,
                            it.partyId,
                        )
                    },
                    onClickDismiss = {
                        partiesToastAnalytics.trackToastClickDismiss(
                            PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                            it.eventId,
                            it.partyId,
                        )
                    },
                )
            }
        }
    }

    // Same event and visibility filter as above; the comparison order here does not matter.
    LaunchedNewsObserver(
        partiesOverviewHostOperationResultNewsObserver,
        filter = remember(eventId, toastState) {
            { news ->
                news.eventId == eventId && !toastState.value.isVisible
            }
        },
    ) {
        // A message from Other wins over the generic text; a null message falls back to "Error:
        // Other".
        val text = when (val reason = it.reason) {
            PartiesHostOperationResultReason.AlreadyInParty -> "Error: Already in Party"

            PartiesHostOperationResultReason.FailedToDeleteParty -> "Error: Failed to Delete Party"

            PartiesHostOperationResultReason.FailedToLeaveParty -> "Error: Failed to Leave Party"

            PartiesHostOperationResultReason.NoPartyFound -> "Error: No Party Found"

            PartiesHostOperationResultReason.PartyNotActive -> "Error: Party Not Active"

            is PartiesHostOperationResultReason.GeneralNetworkError -> "Error: General Network Error"

            is PartiesHostOperationResultReason.InsufficientFunds -> "Error: Payment Issue / Insufficient Funds"

            is PartiesHostOperationResultReason.Other -> reason.message ?: "Error: Other"
        }

        // Every host operation result shows a toast, and its analytics carry the news event and
        // party ids.
        toastState.value.show(
            text = text,
            onShow = {
                partiesToastAnalytics.trackToastShow(
                    PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                    it.eventId,
                    it.partyId,
                )
            },
            onClickDismiss = {
                partiesToastAnalytics.trackToastClickDismiss(
                    PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                    it.eventId,
                    it.partyId,
                )
            },
            onDismiss = {
                partiesToastAnalytics.trackToastDismiss(
                    PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS,
                    it.eventId,
                    it.partyId,
                )
            },
        )
    }

    // MLB Account Linking
    LaunchedNewsObserver(mlbAccountLinkingNewsObserver) { news ->
        toastState.value.show(
            text = news.message,
            onShow = { mLBAccountLinkingToastAnalytics.trackToastShow() },
            onClickDismiss = { mLBAccountLinkingToastAnalytics.trackToastClickDismiss() },
            onDismiss = { mLBAccountLinkingToastAnalytics.trackToastDismiss() },
        )
    }

    // Filling the screen with bottom-centre alignment pins the toast to the bottom. Navigation bar
    // insets keep it above the system bar, and layout margins add the side spacing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .paddingLayoutMargins(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The host renders whichever toast was last shown through the shared state; the observers
        // above only call show on it.
        DesignSystemToast(state = toastState.value)
    }
}
