/*
 * Contract for the checkout row that lists price types; it is either hidden or shown with a list,
 * and tapping it opens a bottom sheet with that list.
 */
package com.galrotro.android.ui.view.checkout.pricetype.root

import com.galrotro.android.ui.view.checkout.CheckoutBaseUIView
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutRootPriceTypeUIView : CheckoutBaseUIView {
    /**
     * Only two states exist: the row is hidden, or it is shown with the price types it should
     * display.
     */
    sealed class ViewState {
        object HidePriceTypeRow : ViewState()
        data class ShowPriceTypeRow(
            val priceTypes: List<PurchaseProduct.PriceType>
        ) : ViewState()
    }

    fun updatePriceType(viewState: ViewState)
    /**
     * The flag is passed to the sheet together with the list, so the sheet knows whether the
     * selection has already been changed.
     */
    fun openPriceTypesBottomSheet(priceTypes: List<PurchaseProduct.PriceType>, hasPriceTypesChanged: Boolean)
}
