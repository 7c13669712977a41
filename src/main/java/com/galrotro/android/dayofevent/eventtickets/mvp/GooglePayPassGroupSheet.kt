/*
 * A view command that keeps one EventTicketGroup and, when run against an EventTicketsView, opens
 * the group bottom sheet for it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class GooglePayPassGroupSheet constructor(
  private val eventTicketGroup: EventTicketGroup
) : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.openGooglePayPassesGroupBottomSheet(eventTicketGroup)
  }
}
