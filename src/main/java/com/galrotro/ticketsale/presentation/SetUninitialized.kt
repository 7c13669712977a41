/*
 * Reducer that returns a copy of the constructor's model with the listing request reset. The
 * parameter named model is shadowed by this.model and never read.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal class SetUninitialized(
    private val model: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel) =
        this.model.copy(
            marketplaceListingRequestAsync = Async.Uninitialized,
        )
}
