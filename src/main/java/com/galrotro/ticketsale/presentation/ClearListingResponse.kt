/*
 * Stateless reducer that clears the listing response by marking the listing request as a success
 * holding null.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal object ClearListingResponse : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            marketplaceListingRequestAsync = Async.Success(null),
        )
    }
}
