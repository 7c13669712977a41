/*
 * Turns carousel item callbacks into fragment-level actions. Ticket taps navigate to a screenshot
 * or start a PDF download, the info button opens additional notes, barcode cover toggles send an
 * analytics click event, and unclaimed-ticket taps go to the fragment's props. The navigator and
 * PDF repository are reached by casting the fragment's presenter to TicketsCarouselPresenterImpl,
 * so any other presenter type throws ClassCastException.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionScanStatus
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionClick

internal class TicketsCarouselListener(private val fragment: TicketsCarouselFragment) : TicketsCarouselEpoxyTransformer.Listener {
    override fun onTicketClick(ticket: EventTicket, group: EventTicketGroup) {

        val presenter: TicketsCarouselPresenterImpl = fragment.presenter as TicketsCarouselPresenterImpl

        // Only the SCREENSHOT and PDF display modes act; every other mode ignores the tap.
        when (group.displayMode) {
            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                presenter.dayOfEventNavigator.navigate(DayOfEventScreen.Fragment.EventTickets.Screenshot(ticket, group))
            }
            EventTicketGroup.DisplayMode.PDF -> {
                // A PDF group without a URL returns before downloading, so the tap does nothing.
                val pdfUrl = group.pdf?.url ?: return
                presenter.pdfRepository.downloadPdf(
                    group.id,
                    pdfUrl
                )
            }
            else -> {
                /* Nothing to do */
            }
        }
    }

    override fun onInfoClick(group: EventTicketGroup) {
        (fragment.presenter as TicketsCarouselPresenterImpl).dayOfEventNavigator.navigate(
            DayOfEventScreen.Fragment.EventTickets.AdditionalNotes(
                fragment.eventId,
                group,
                fragment.pageViewIdentifier
            )
        )
    }

    override fun onToggleBarcodeCover(
        ticket: EventTicket,
        group: EventTicketGroup,
        isCovered: Boolean,
        barcodeString: String?
    ) {
        val activityType =
            if (isCovered) TsmEnumUserTicketsActionActivityType.COVER_BARCODE else TsmEnumUserTicketsActionActivityType.UNCOVER_BARCODE

        val event = TsmUserTicketsActionClick(
            activityType,
            TsmEnumUserTicketsActionItemType.BARCODE
        ).apply {
            val scanStatus = if (ticket.isScanned) {
                TsmEnumUserTicketsActionScanStatus.SCANNED
            } else {
                TsmEnumUserTicketsActionScanStatus.UNSCANNED
            }

            ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
            // display_value takes the string passed by the callback, while barcode takes the
            // ticket's own barcode display value; either can be null.
            display_value = barcodeString
            barcode = ticket.barcode?.displayValue
            scan_status = scanStatus
            // The party id is set only when the current view model is content with a Manage
            // parties status, and is null otherwise; a non-null view model of another type throws
            // ClassCastException.
            party_id = (fragment.viewModelRelay.value as TicketsCarouselViewModel.ContentViewModel?)?.partiesStatus?.let {
                (it as? PartiesStatus.Manage)?.party?.id
            }
            // A non-numeric event id becomes null instead of throwing; for example, "abc" gives
            // null.
            event_id = fragment.eventId.toLongOrNull()
            ticket_group_id = fragment.ticketGroupId
        }
        fragment.analytics.track(event)
    }

    /**
     * Hands the unclaimed ticket's party to the Oolong props, which open the party share link.
     */
    override fun onClickUnclaimedTicket(response: EventTicketsPartyResponse, title: TitleMetadata?) {
        // With no props or no callback set, the tap is silently dropped.
        fragment.props?.onClickUnclaimedTicket?.invoke(response, title)
    }
}
