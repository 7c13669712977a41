package com.galrotro.legacy.checkout.presentation

interface CheckoutRootPriceTypeUIView : CheckoutBaseUIView {

    sealed class ViewState {
        object HidePriceTypeRow : ViewState()
        /**
         * Data class equality lets distinctUntilChanged skip a repeated list of the same price
         * types.
         */
        data class ShowPriceTypeRow(val priceTypes: List<PriceTypesPurchaseApiResponse.PriceType>) : ViewState()
    }

    fun updatePriceType(viewState: ViewState)
    fun openPriceTypesBottomSheet(priceTypes: List<PriceTypesPurchaseApiResponse.PriceType>, shouldAlert: Boolean)
}
