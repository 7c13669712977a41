/*
 * A view command that keeps the ticket groups and metaUrl and then opens the passes bottom sheet
 * with them. The view call takes metaUrl first.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class GooglePayPassesBottomSheet constructor(
  private val ticketGroups: List<EventTicketGroup>,
  private val metaUrl: String
) : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.openGooglePayPassesBottomSheet(metaUrl, ticketGroups)
  }
}
