/*
 * Suspends until viewModelRelay emits its first non-null view model. It then tracks a
 * ticket-group-show event with the group id, parent id and ticket count, sending the event id as a
 * number, or -1 when it is not numeric.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal suspend fun TicketsCarouselFragment.trackTicketGroupShow() {
  val viewModel = viewModelRelay.asFlow().filterNotNull().first()

  analytics.track(
    TsmUserTicketsTicketGroupShow(
      viewModel.ticketGroup.id,
      viewModel.ticketGroup.parentIdOrFallback(eventId),
      viewModel.ticketGroup.tickets.size.toLong(),
    ).apply {
      parent_event_id = eventId.toLongOrNull() ?: -1L
    }
  )
}
