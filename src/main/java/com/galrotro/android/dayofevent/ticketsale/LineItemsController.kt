package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class LineItemsController : TypedEpoxyController<List<MarketplaceLineItem>>() {

    override fun buildModels(data: List<MarketplaceLineItem>) {
        data.forEachIndexed { index, item ->
            // Ids combine position and hashCode, since equal line items share a hashCode while
            // Epoxy expects ids to be unique within one build.
            TicketSaleLineItemViewModel_().id(index, item.hashCode()).data(item).addTo(this)
        }
    }
}
