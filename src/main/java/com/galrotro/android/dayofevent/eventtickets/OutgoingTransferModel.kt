/*
 * Builds one listing row for an outgoing ticket transfer. The row takes its sell state from the
 * factory's transfer-sell model, keyed by the transfer id, and its click listener from the
 * factory.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers

internal class OutgoingTransferModel(
  private val factory: EventTicketsEpoxyModelFactory,
  private val transfers: List<EventTicketsOutgoingTransfers.Transfer>,
) : (EventTicketsOutgoingTransfers.Transfer) -> EventTicketsListingTransferViewModel_ {

  override fun invoke(transfer: EventTicketsOutgoingTransfers.Transfer): EventTicketsListingTransferViewModel_ {
    // The state is looked up by transfer id, so a row keeps the state stored for that same
    // transfer.
    val state = factory.transferSellModel.viewStateFor(transfer.id)

    return EventTicketsListingTransferViewModel_()
      .apply {
        id(transfer.id)
        data(transfer)
        listener(factory.listener)
        state(state)
        // This is true only when the list given at construction holds exactly one transfer. With
        // two transfers, both rows get false.
        onlyItem(transfers.size == 1)
      }
  }
}
