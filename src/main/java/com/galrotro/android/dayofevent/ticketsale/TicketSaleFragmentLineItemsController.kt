package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class TicketSaleFragmentLineItemsController :
    TypedEpoxyController<List<MarketplaceLineItem>>() {
    override fun buildModels(data: List<MarketplaceLineItem>) {
        data.forEach {
            // Model ids are the items' hashCode values, not their list positions.
            add(
                TicketSaleLineItemViewModel_().id(it.hashCode())
                    .data(it)
            )
        }
    }
}
