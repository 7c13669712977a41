package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata

/**
 * Callback gets the clicked ticket's party response and the event's title.
 */
data class Props(
  val onClickUnclaimedTicket: (
    response: EventTicketsPartyResponse,
    eventTitle: TitleMetadata?,
  ) -> Unit,
)
