package com.galrotro.android.checkout.lineitems

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.api.model.checkout.LineItem

/**
 * Turns line items into one row model each, in the given order.
 */
object CheckoutLineItemEpoxyTransfomer {

    fun convert(lineItems: List<LineItem>): List<EpoxyModel<*>> {
        val factory = LineItemModelFactory(0)
        return lineItems.map { factory(it) as EpoxyModel<*> }
    }
}
