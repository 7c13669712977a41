/*
 * Immutable state for the add-ons bottom sheet: the available add-ons, each with its chosen
 * quantity, the checkout line items, a loading flag, and an origin that defaults to the continue
 * button.
 */
package com.galrotro.android.ui.presenter.checkout.addons.bottomsheet

import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.PurchaseProduct

data class CheckoutAddOnsViewModel(
    val addOns: List<ItemViewModel> = emptyList(),
    val lineItems: List<LineItem> = emptyList(),
    val isLoading: Boolean = false,
    val origin: CheckoutRootAddonsUIView.Origin = CheckoutRootAddonsUIView.Origin.CONTINUE_BUTTON
) {

    data class ItemViewModel(
        val addOn: PurchaseProduct.AddOn,
        val quantity: Int,
    )
}
