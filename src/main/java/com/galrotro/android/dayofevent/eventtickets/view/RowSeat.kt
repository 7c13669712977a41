package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.domain.common.model.tickets.TicketMeta

/** Holder object for association of rows with seats */
data class RowSeat(val row: TicketMeta?, val seat: TicketMeta?)
