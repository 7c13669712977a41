/*
 * Screen state for the carousel, with two cases. ContentViewModel carries the ticket group, its
 * tickets and display flags, while NoContentViewModel is a single shared object with no data.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * Because this class is sealed, a when over it is exhaustive with just these two cases.
 */
sealed class TicketsCarouselViewModel {
  // region Content
  data class ContentViewModel(
    val parent: EventTicketsResponse,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket>,
    val index: Int?,
    val partiesStatus: PartiesStatus,
    val brightnessModeEnabled: Boolean,
    val userId: Long?
  ) : TicketsCarouselViewModel()
  // endregion

  // region No Content
  object NoContentViewModel : TicketsCarouselViewModel()
  // endregion
}
