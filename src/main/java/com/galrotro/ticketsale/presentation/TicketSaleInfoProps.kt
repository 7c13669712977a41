package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata

public data class TicketSaleInfoProps(
  public val titleMetadata: TitleMetadata?,
  public val schedule: Schedule?,
  public val ticketMetaList: List<TicketMetaData>?,
) {
  /**
   * The empty companion object allows extensions on TicketSaleInfoProps itself.
   */
  public companion object
}
