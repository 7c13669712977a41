/*
 * Turns ticket carousel events into tracker events and sends them through the injected Analytics.
 * onTicketShown maps the group's display mode to a tracker display type, then sets the ticket
 * type, barcode type and numeric parent event id. The click handlers report a SEND or SELL action
 * on a ticket group, and onCarouselShown reports the group's ticket count. No state is kept
 * between calls.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.parentIdOrFallback
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketDisplayType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow
import com.galrotro.java.tracker.TsmUserTicketsTicketShow

public class AndroidTicketsCarouselAnalytics(
  private val analytics: Analytics,
) : TicketsCarouselAnalytics {
  override fun onTicketShown(ticket: EventTicket, ticketGroup: EventTicketGroup, eventId: String) {
    // The return inside the when leaves the method before tracking, so screenshot, placeholder and
    // passes groups send no show event. Both barcode shapes become BARCODE.
    val ticketType: TsmEnumUserTicketsTicketDisplayType = when (ticketGroup.displayMode) {
      EventTicketGroup.DisplayMode.SCREENSHOT,
      EventTicketGroup.DisplayMode.PLACEHOLDER,
      EventTicketGroup.DisplayMode.PASSES -> return
      EventTicketGroup.DisplayMode.BARCODE_SQUARE,
      EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> TsmEnumUserTicketsTicketDisplayType.BARCODE
      EventTicketGroup.DisplayMode.PDF -> TsmEnumUserTicketsTicketDisplayType.PDF
    }

    analytics.track(
      TsmUserTicketsTicketShow(
        ticketType,
        ticketGroup.parentIdOrFallback(eventId),
        ticketGroup.id,
        ticket.id
      ).apply {
        // This keeps the mode's own serialized name, so square and rectangle barcodes stay apart
        // here even though the constructor only gets BARCODE.
        this.ticket_type = ticketGroup.displayMode.serializedName
        // Matches the barcode enum's name against each serializedName. A ticket with no barcode,
        // or an unmatched type, reports no barcode type (the tracker has no NONE value).
        this.barcode_type = TsmEnumUserTicketsTicketBarcodeType.values().firstOrNull {
          it.serializedName == ticket.barcode?.type?.name
        }
        // A non-numeric event id is sent as -1. For example, "123" gives 123 and "abc" gives -1.
        this.parent_event_id = eventId.toLongOrNull() ?: -1L
      }
    )
  }

  /**
   * onClickSend and onClickSell differ only in the activity type they report.
   */
  override fun onClickSend(ticketGroupId: String) {
    analytics.track(TsmUserTicketsActionClick(
      TsmEnumUserTicketsActionActivityType.SEND,
      TsmEnumUserTicketsActionItemType.TICKET_GROUP
    ).apply {
      this.ticket_group_id = ticketGroupId
    })
  }

  override fun onClickSell(ticketGroupId: String) {
    analytics.track(TsmUserTicketsActionClick(
      TsmEnumUserTicketsActionActivityType.SELL ,
      TsmEnumUserTicketsActionItemType.TICKET_GROUP
    ).apply {
      this.ticket_group_id = ticketGroupId
    })
  }

  /**
   * The count is the group's current ticket list size, so an empty group reports 0.
   */
  override fun onCarouselShown(ticketGroup: EventTicketGroup, eventId: String) {
    analytics.track(TsmUserTicketsTicketGroupShow(
      ticketGroup.id,
      ticketGroup.parentIdOrFallback(eventId),
      ticketGroup.tickets.size.toLong()
    ).apply {
      this.parent_event_id = eventId.toLongOrNull() ?: -1L
    })
  }
}
