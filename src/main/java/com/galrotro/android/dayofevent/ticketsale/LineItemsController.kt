package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class LineItemsController : TypedEpoxyController<List<MarketplaceLineItem>>() {

    override fun buildModels(data: List<MarketplaceLineItem>) {
        data.forEach {
            // Ids come from hashCode, so equal line items share an id, while Epoxy expects ids to
            // be unique within one build.
            TicketSaleLineItemViewModel_().id(it.hashCode()).data(it).addTo(this)
        }
    }
}
