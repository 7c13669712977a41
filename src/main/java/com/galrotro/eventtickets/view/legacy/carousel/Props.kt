package com.galrotro.eventtickets.view.legacy.carousel

/**
 * Callback gets the clicked ticket and whether it is currently loading.
 */
data class Props(
  val onClickUnclaimedTicket: (
    ticketData: TicketCarouselItemViewModel,
    isLoading: Boolean,
  ) -> Unit,
)
