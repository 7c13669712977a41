package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType

/**
 * The clicks of the event tickets root items. Each does nothing when the factory has no listener;
 * the ones the build names run its decompiled lambdas.
 */
internal fun EventTicketsItemSpecFactory.onRetryItemClick() = EventTicketsItemSpecFactoryLambda11(this, 0).invoke()

internal fun EventTicketsItemSpecFactory.onNflDialogDismiss() = EventTicketsItemSpecFactoryLambda11(this, 1).invoke()

/**
 * ticketGroups is null when the event data is not loaded; party creation then does not open.
 */
internal fun EventTicketsItemSpecFactory.onCreatePartyClick(ticketGroups: List<EventTicketGroup>?) {
    if (ticketGroups != null) {
        EventTicketsItemSpecFactoryLambda11(this, 2).invoke()
    }
}

internal fun EventTicketsItemSpecFactory.onPartyViewClick() = EventTicketsItemSpecFactoryLambda11(this, 3).invoke()

internal fun EventTicketsItemSpecFactory.onManagePartyClick() = EventTicketsItemSpecFactoryLambda11(this, 4).invoke()

internal fun EventTicketsItemSpecFactory.onGoogleWalletShown(eventId: EventId, type: TsmEnumGooglewalletDisplayType) =
    EventTicketsItemSpecFactoryLambda20(this, eventId, type, 0).invoke()

internal fun EventTicketsItemSpecFactory.onGoogleWalletClick(eventId: EventId, type: TsmEnumGooglewalletDisplayType) =
    EventTicketsItemSpecFactoryLambda20(this, eventId, type, 1).invoke()

/**
 * Order status header, its CTA and its details all open the order status details.
 */
internal fun EventTicketsItemSpecFactory.onHeaderCtaClick(status: OrderStatus) = EventTicketsItemSpecFactoryLambda1(this, status, 0).invoke()

internal fun EventTicketsItemSpecFactory.onViewDetailsClick(status: OrderStatus) = EventTicketsItemSpecFactoryLambda1(this, status, 1).invoke()

/**
 * List now on the NFL notice opens selling, as the action bar's sell button does: the selector
 * with several sellable groups, the one group's sale otherwise.
 */
internal fun EventTicketsItemSpecFactory.onBuyListingClick() {
    val response = (eventData as? DayOfEventData.Content)?.response as EventTicketsResponse? ?: return
    val sellGroups = ArrayList(
        (response.passes?.data.orEmpty() + response.ticketGroups?.data.orEmpty()).filter { ticketGroup ->
            ticketGroup.actions?.any { action -> action.type == EventTicketAction.Type.SELL } == true
        }
    )
    EventTicketsItemSpecFactoryLambda3(sellGroups.size > 1, listener, sellGroups, sellGroups.size == 1, sellGroups, this).invoke()
}

/**
 * The ghost ticket's claim and find buttons share the party's link and open the party overview.
 */
internal fun EventTicketsItemSpecFactory.onGhostTicketCopyClick(party: EventTicketsPartyResponse) {
    val fragment = listener?.fragment ?: return
    fragment.context?.let { context ->
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
        clipboard?.setPrimaryClip(android.content.ClipData.newPlainText(null, party.shareUrl))
    }
}

internal fun EventTicketsItemSpecFactory.onGhostTicketViewPartyClick(party: EventTicketsPartyResponse) = onManagePartyClick()

/**
 * The manager's view-all opens the transfer manager sheet of the event.
 */
internal fun EventTicketsItemSpecFactory.onAddTicketsClick(transfers: EventTicketsResponse.TransferInitiationTransfers) {
    val fragment = listener?.fragment ?: return
    (fragment.presenter as EventTicketsPresenterImpl).dayOfEventNavigator.navigate(
        DayOfEventScreen.Fragment.TransferManager(event = transfers.event, pageViewId = fragment.pageViewIdentifier)
    )
}

/**
 * A sent ticket opens its transfer's details.
 */
internal fun EventTicketsItemSpecFactory.onTransferTicketClick(
    transfers: EventTicketsResponse.TransferInitiationTransfers,
    ticket: Ticket,
) {
    val fragment = listener?.fragment ?: return
    (fragment.presenter as EventTicketsPresenterImpl).dayOfEventNavigator.navigate(
        DayOfEventScreen.Fragment.TransferDetails(event = transfers.event, ticket = ticket, pageViewId = fragment.pageViewIdentifier)
    )
}

/**
 * A helpful-link action (the header's support action among them): tracked, then opened.
 */
internal fun EventTicketsListener.onActionClick(action: EventTicketsResponse.Action) {
    fragment.trackHelpfulLinkClick(action)
    (fragment.presenter as EventTicketsPresenterImpl).navigateToHelpfulLink(action)
}
