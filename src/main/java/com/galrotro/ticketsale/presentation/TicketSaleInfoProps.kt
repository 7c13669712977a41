/*
 * Groups title metadata, a schedule and a ticket meta list for ticket sale display; any of the
 * three may be null, including the list.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.TicketMeta

public data class TicketSaleInfoProps(
  public val titleMetadata: TitleMetadata?,
  public val schedule: Schedule?,
  public val ticketMetaList: List<TicketMeta>?,
) {
  public companion object
}
