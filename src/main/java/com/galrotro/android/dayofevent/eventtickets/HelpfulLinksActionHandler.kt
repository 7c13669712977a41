/*
 * Forwards each helpful-links action, whatever it is, to the transformer listener's Google Pay
 * passes handler.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketsResponse

internal class HelpfulLinksActionHandler(
  private val listener: EventTicketsEpoxyTransformer.Listener
) : (EventTicketsResponse.Action) -> Unit {
  override fun invoke(action: EventTicketsResponse.Action) {
    listener.onGooglePayPassesClick(action = action)
  }
}
