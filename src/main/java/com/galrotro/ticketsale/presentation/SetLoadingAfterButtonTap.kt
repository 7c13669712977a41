/*
 * Stateless reducer that starts the listing request as Loading and, in the same copy, clears
 * shouldShowBackConfirmation so both change together.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal object SetLoadingAfterButtonTap : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            marketplaceListingRequestAsync = Async.Loading,
            shouldShowBackConfirmation = false,
        )
    }
}
