/*
 * Pairs optional row and seat metadata, and formats one entry as label, space, value, e.g. "Row
 * 12".
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.tickets.TicketMeta

abstract class TicketCarouselItemViewModelMapper {
  data class RowSeat(val row: TicketMeta?, val seat: TicketMeta?)

  companion object {
    @JvmStatic
    fun prettyPrint(meta: TicketMeta): String {
      return "${meta.label} ${meta.value}"
    }
  }
}
