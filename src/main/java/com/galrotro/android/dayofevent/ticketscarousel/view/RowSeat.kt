/*
 * Pairs an optional row entry with an optional seat entry.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.domain.common.model.tickets.TicketMeta

data class RowSeat(
  val row: TicketMeta?,
  val seat: TicketMeta?,
)
