/*
 * View contract for the price-type row: a sealed state either hides the row or shows it with its
 * types, and the sheet opener takes a flag for alerting.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutRootPriceTypeUIView : CheckoutBaseUIView {

    sealed class ViewState {
        object HidePriceTypeRow : ViewState()
        data class ShowPriceTypeRow(val priceTypes: List<PurchaseProduct.PriceType>) : ViewState()
    }

    fun updatePriceType(viewState: ViewState)
    fun openPriceTypesBottomSheet(priceTypes: List<PurchaseProduct.PriceType>, shouldAlert: Boolean)
}
