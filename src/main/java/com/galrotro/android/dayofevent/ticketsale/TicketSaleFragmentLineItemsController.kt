package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class TicketSaleFragmentLineItemsController :
    TypedEpoxyController<List<MarketplaceLineItem>>() {
    override fun buildModels(data: List<MarketplaceLineItem>) {
        data.forEachIndexed { index, it ->
            // Ids combine position and hashCode, since equal line items share a hashCode.
            add(
                TicketSaleLineItemViewModel_().id(index, it.hashCode())
                    .data(it)
            )
        }
    }
}
