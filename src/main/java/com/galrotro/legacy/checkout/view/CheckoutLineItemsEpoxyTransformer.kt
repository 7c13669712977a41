package com.galrotro.legacy.checkout.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.venue.Venue

/**
 * Turns line items into one row model each, in the given order, sharing one venue and side
 * padding across all rows.
 */
object CheckoutLineItemsEpoxyTransformer {
    fun convert(lineItems: List<LineItem>, venue: Venue? = null, sidePadding: Int = 0): List<EpoxyModel<*>> =
        lineItems.map(ConvertLineItemToModel(venue, sidePadding))
}
