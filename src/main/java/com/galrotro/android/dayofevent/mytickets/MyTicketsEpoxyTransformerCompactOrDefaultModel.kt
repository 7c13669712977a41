/*
 * Builds the compact Epoxy model for an event tickets pointer, wired to the shared listener and
 * keyed by the content id; invoke casts content to MyTicketsBuzzfeedContentEventTicketsPointer, so
 * any other content type throws ClassCastException.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_

internal class CompactOrDefaultModel(
  private val transformer: MyTicketsEpoxyTransformer,
  private val content: BuzzfeedContent<*, *>,
) {

  operator fun invoke(): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
    return MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
      .listener(transformer.listener)
      .data(content as MyTicketsBuzzfeedContentEventTicketsPointer)
      .id(content.id)
  }
}
