/*
 * Reducer for a created listing. The held message must be a ListingCreated, or the cast throws.
 * Its response is stored as a successful listing request.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal class ApplyListingCreated(
    private val message: TicketSaleMessage,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            marketplaceListingRequestAsync = Async.Success((message as TicketSaleMessage.ListingCreated).response),
        )
    }
}
