/*
 * Keeps one group and, when invoked, asks the factory's listener to open that group's additional
 * info.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class EnhancedTicketGroupInfoAction(
  private val factory: EventTicketsEpoxyModelFactory,
  private val ticketGroup: EventTicketGroup
) : () -> Unit {
  override fun invoke() {
    factory.listener.openAdditionalInfo(ticketGroup)
  }
}
