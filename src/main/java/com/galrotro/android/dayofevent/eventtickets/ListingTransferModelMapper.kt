/*
 * Maps each listing to a transfer view model, with the sell state looked up by listing id in the
 * factory's transfer sell model.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.domain.common.model.tickets.EventTicketListings

internal class ListingTransferModelMapper(
  private val factory: EventTicketsEpoxyModelFactory,
  private val listings: List<EventTicketListings.Listing>
) : (EventTicketListings.Listing) -> EpoxyModel<*> {
  override fun invoke(listing: EventTicketListings.Listing): EpoxyModel<*> {
    val sellViewState = factory.transferSellModel.viewStateFor(listing.id)
    // onlyItem is true only when the list given at construction has exactly one entry: [L1] gives
    // true and [L1, L2] gives false.
    return EventTicketsListingTransferViewModel_()
      .id(listing.id)
      .data(listing)
      .listener(factory.listener)
      .state(sellViewState)
      .onlyItem(listings.size == 1)
  }
}
