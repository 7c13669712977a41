package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * A ticket shown in a single ticket group.
 */
internal interface EventTicketsSingleTicketGroupTicket {
  /**
   * Both are nullable; a ticket may have neither a banner nor ad hoc information.
   */
  val banner: EventTicket.Banner?
  val adHocInformation: EventTicketsAdHocInformationProps?
}
