/*
 * Passes only the group, so every ticket in that group opens the same additional info.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class EnhancedTicketInfoAction(
  private val factory: EventTicketsEpoxyModelFactory,
  private val ticketGroup: EventTicketGroup
) : () -> Unit {
  override fun invoke() {
    factory.listener.openAdditionalInfo(ticketGroup)
  }
}
